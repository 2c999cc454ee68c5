/*
 * Receives the outcome of a download call. A response is handed to a FileDownloadTask on a new
 * thread, and a failed call posts a PdfLoadFailureTask to the main looper.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public final class DownloadCallback implements Callback<ResponseBody> {
    public final String dir;
    public final String fileName;
    public final PdfViewListener callback;

    public DownloadCallback(String dir, String fileName, PdfViewListener callback) {
        this.dir = dir;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Retrofit delivers this callback on the Android main thread, so the file is written on a
        // separate thread to keep disk and network reads off the UI thread.
        Thread thread = new Thread(new FileDownloadTask(response, this.dir, this.fileName, this.callback));
        thread.start();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Handler handler = new Handler(Looper.getMainLooper());
        PdfViewListener callback = this.callback;
        PdfLoadFailureTask failureTask = new PdfLoadFailureTask(callback);
        handler.post(failureTask);
    }
}

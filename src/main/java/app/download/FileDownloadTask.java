/*
 * Copies a download response body into a file under dir, off the main thread. For each chunk read
 * it posts a progress task, and at the end it posts either an open task or a failure task. Every
 * listener call goes through a main-looper Handler post, so the UI code runs on the main thread.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Response;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public final class FileDownloadTask implements Runnable {
    public final Response<ResponseBody> response;
    public final String dir;
    public final String fileName;
    public final PdfViewListener listener;

    public FileDownloadTask(Response<ResponseBody> response, String dir, String fileName, PdfViewListener listener) {
        this.response = response;
        this.dir = dir;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Response<ResponseBody> response = this.response;
        String dir = this.dir;
        String fileName = this.fileName;
        PdfViewListener listener = this.listener;
        ResponseBody resBody = null;
        FileOutputStream fileOutputStream = null;
        BufferedInputStream buff = null;
        try {
            resBody = response.body();
            // Retrofit gives a null body for non-success responses, so those fall through to the
            // failure post below.
            if (resBody != null) {
                long totalLenth = resBody.contentLength();
                InputStream stream = resBody.byteStream();
                File parent = new File(dir);
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                File file = new File(dir, fileName);
                // Opening without append replaces any existing file of that name. If the directory
                // could not be created, this throws and control lands in the IOException branch.
                fileOutputStream = new FileOutputStream(file);
                buff = new BufferedInputStream(stream);
                byte[] data = new byte[1024];
                long currentLenth = 0L;
                int p = 0;

                int total;
                while ((total = buff.read(data)) != -1) {
                    currentLenth += (long) total;
                    // With a zero length, p stays 0 instead of dividing by zero; for example, 512
                    // of 2048 bytes gives 512*100/2048 = 25.
                    if (totalLenth != 0L) {
                        p = (int) ((float) currentLenth * 100.0F / (float) totalLenth);
                    }

                    // Caps the percent when more bytes arrive than were declared; for example,
                    // 2100 of 2048 would give 102 and is held at 100.
                    if (p > 100) {
                        p = 100;
                    }

                    if (currentLenth > totalLenth) {
                        currentLenth = totalLenth;
                    }

                    (new Handler(Looper.getMainLooper())).post(new DownloadProgressTask(listener, currentLenth, totalLenth, p));
                    fileOutputStream.write(data, 0, total);
                }

                // The file is flushed and closed before the open task is posted, so the viewer
                // reads the complete file.
                fileOutputStream.flush();
                fileOutputStream.close();
                buff.close();
                stream.close();

                (new Handler(Looper.getMainLooper())).post(new PdfOpenTask(listener, file));
                // Returning here keeps the failure post below from running after a success.
                return;
            }

            (new Handler(Looper.getMainLooper())).post(new PdfLoadFailureTask(listener));
        } catch (IOException e) {
            (new Handler(Looper.getMainLooper())).post(new PdfLoadFailureTask(listener));
        } finally {
            // Releases whatever an exception left open, including the response body. On success
            // these were already closed above.
            closeQuietly(fileOutputStream);
            closeQuietly(buff);
            closeQuietly(resBody);
        }
    }

    /**
     * Closes a non-null stream and discards any IOException, so cleanup in finally cannot throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

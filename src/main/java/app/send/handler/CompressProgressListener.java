/*
 * Receives video compression progress and logs each value. At completion it records
 * compressedVideoPath in pendingUrls and hands the rest to CompressDoneRunnable on the main
 * looper.
 */
package app.send.handler;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hw.videoprocessor.util.VideoProgressListener;
import com.ralvebex.aifangjin.ui.send.SendActivity;

/*
  视频压缩回调
 */
public final class CompressProgressListener implements VideoProgressListener {

    public final SendActivity activity;

    public final SendActivity.SendListener listener;

    public CompressProgressListener(SendActivity activity, SendActivity.SendListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onProgress(float progress) {
        Log.e("sendActivity", "视频压缩进度=" + progress);
        // Only exactly 1.0F counts as done; a value such as 0.5F is only logged.
        if (progress == 1.0F) {
            Log.e("sendActivity", "视频压缩完成");
            this.activity.pendingUrls.add(this.activity.compressedVideoPath);
            // Posting to the main looper keeps the dialog dismiss and submit on the UI thread,
            // whatever thread calls onProgress.
            new Handler(Looper.getMainLooper()).post(new CompressDoneRunnable(this.activity, this.listener));
        }
    }
}

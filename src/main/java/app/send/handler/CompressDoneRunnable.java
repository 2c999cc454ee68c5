/*
 * Posted to the main thread once compression reaches 1.0. It closes compressDialog and, if a
 * listener was given, calls submit on the SendActivity that the listener holds.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;

/*
  视频压缩完成回调
 */
public final class CompressDoneRunnable implements Runnable {

    public final SendActivity activity;

    public final SendActivity.SendListener listener;

    public CompressDoneRunnable(SendActivity activity, SendActivity.SendListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.activity.compressDialog.dismiss();
        // With a null listener only the dialog closes and nothing is submitted.
        if (this.listener != null) {
            ((VideoCompressListener)this.listener).activity.submit();
        }
    }
}

/*
 * Sets the text of SendActivity's compressDialog to the compressing message, then shows the dialog
 * through showIfAlive.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;

/*
  视频压缩开始
 */
public final class CompressStartRunnable implements Runnable {

    public final SendActivity activity;

    public CompressStartRunnable(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.compressDialog.messageView.setText("视频压缩中");
        this.activity.compressDialog.showIfAlive();
    }
}

/*
 * Carries the SendActivity whose submit CompressDoneRunnable calls after a compression started
 * from SendSubmitClickListener.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;

/*
  视频压缩监听
 */
public final class VideoCompressListener implements SendActivity.SendListener {

    public final SendActivity activity;

    public VideoCompressListener(SendActivity activity) {
        this.activity = activity;
    }

}

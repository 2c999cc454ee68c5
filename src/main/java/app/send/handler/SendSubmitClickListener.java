/*
 * Handles the publish confirmation. On selection 1 it compresses the first picked video in the
 * background when no compressed path exists yet; otherwise it calls submit at once.
 */
package app.send.handler;

import android.text.TextUtils;

import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.dialog.ConfirmDialog;

import java.util.concurrent.Executors;

/*
  发送提交事件回调
 */
public final class SendSubmitClickListener implements ConfirmDialog.ChoiceListener {

    public final SendActivity activity;

    public SendSubmitClickListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceMade(int selection) {
        if (1 == selection) {
            // Example: one picked video with a null or empty compressedVideoPath starts
            // compression. No video, or a path already set, goes straight to submit.
            if (this.activity.pendingVideos.size() > 0 && TextUtils.isEmpty
                    (this.activity.compressedVideoPath)) {
                // 视频未压缩时先压缩再提交
                String path = this.activity.pendingVideos.get(0).path;
                // CompressDoneRunnable uses this listener to call submit once compression is done.
                VideoCompressListener listener = new VideoCompressListener(this.activity);
                // shutdownExecutor runs before the task. Each run assigns a new cached pool to
                // executor.
                this.activity.shutdownExecutor();
                (this.activity.executor = Executors.newCachedThreadPool())
                        .execute(new VideoCompressTask(this.activity, path, listener));
            } else {
                this.activity.submit();
            }
        }
    }
}

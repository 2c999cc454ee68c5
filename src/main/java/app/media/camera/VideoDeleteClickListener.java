/*
 * Asks the user to confirm deleting the played video. It shows a confirm dialog whose choice goes
 * to a VideoDeleteDialogListener for the same player screen.
 */
package app.media.camera;

import android.view.View;

import com.ralvebex.aifangjin.ui.media.VideoPlayActivity;

import app.dialog.ConfirmDialog;

public final class VideoDeleteClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    @Override
    public final void onClick(View view) {
        VideoPlayActivity activity = this.activity;
        ConfirmDialog.ConfirmDialogBuilder dialogBuilder = new ConfirmDialog.ConfirmDialogBuilder();
        dialogBuilder.message = "确定删除视频?";
        // This click deletes nothing itself; the listener acts only on the user's answer.
        dialogBuilder.choiceListener = new VideoDeleteDialogListener(activity);
        dialogBuilder.build(activity.activity).showSafely();
    }

    public VideoDeleteClickListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }
}

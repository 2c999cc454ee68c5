/*
 * Acts on the answer to the delete-video dialog. Choice 1 notifies the preview builder's delete
 * listener, if one is set, and closes the player; any other choice leaves it open.
 */
package app.media.camera;

import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;
import com.ralvebex.aifangjin.ui.media.VideoPlayActivity;

import app.dialog.ConfirmDialog;

public final class VideoDeleteDialogListener implements ConfirmDialog.ChoiceListener {
    public final VideoPlayActivity activity;

    @Override
    public final void onChoiceMade(int i) {
        VideoPlayActivity activity = this.activity;
        if (i == 1) {
            // The delete listener is read from the static previewBuilder on VideoPlayActivity,
            // which must be set when the dialog answers.
            MediaPreviewBuilder.OnDeleteListener deleteListener = VideoPlayActivity.previewBuilder.deleteListener;
            if (deleteListener != null) {
                deleteListener.onDelete();
            }
            activity.finish();
        }
    }

    public VideoDeleteDialogListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }
}

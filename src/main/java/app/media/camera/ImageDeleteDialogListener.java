/*
 * Acts on the answer to the delete-image dialog. Choice 1 notifies the preview builder's delete
 * listener, if one is set, and closes the preview; any other choice leaves the screen open.
 */
package app.media.camera;

import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;
import com.ralvebex.aifangjin.ui.media.ImagePreviewActivity;

import app.dialog.ConfirmDialog;

public final class ImageDeleteDialogListener implements ConfirmDialog.ChoiceListener {
    public final ImagePreviewActivity activity;

    @Override
    public final void onChoiceMade(int i) {
        ImagePreviewActivity activity = this.activity;
        if (i == 1) {
            // The delete listener is read from the static previewBuilder, so that builder must be
            // set when the dialog answers.
            MediaPreviewBuilder.OnDeleteListener deleteListener = ImagePreviewActivity.previewBuilder.deleteListener;
            if (deleteListener != null) {
                deleteListener.onDelete();
            }
            activity.finish();
        }
    }

    public ImageDeleteDialogListener(ImagePreviewActivity imagePreviewActivity) {
        activity = imagePreviewActivity;
    }
}

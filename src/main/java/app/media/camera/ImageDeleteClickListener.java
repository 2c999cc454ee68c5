/*
 * Asks the user to confirm deleting the previewed image. It shows a confirm dialog whose choice
 * goes to an ImageDeleteDialogListener for the same preview screen.
 */
package app.media.camera;

import android.view.View;

import com.ralvebex.aifangjin.ui.media.ImagePreviewActivity;

import app.dialog.ConfirmDialog;

public final class ImageDeleteClickListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;

    @Override
    public final void onClick(View view) {
        ImagePreviewActivity activity = this.activity;
        ConfirmDialog.ConfirmDialogBuilder dialogBuilder = new ConfirmDialog.ConfirmDialogBuilder();
        dialogBuilder.message = "确定删除图片?";
        // This click deletes nothing itself; the listener acts only on the user's answer.
        dialogBuilder.choiceListener   = new ImageDeleteDialogListener(activity);
        dialogBuilder.build(activity.activity).showSafely();
    }

    public ImageDeleteClickListener(ImagePreviewActivity imagePreviewActivity) {
        activity = imagePreviewActivity;
    }
}

/*
 * When the dialog it is attached to is dismissed and SendActivity is uploading, it clears the
 * flag, closes uploadDialog if one exists and calls t.cancelUploads.
 */
package app.send.handler;

import android.app.Dialog;
import android.content.DialogInterface;

import b.v.t;

import com.ralvebex.aifangjin.ui.send.SendActivity;

/*
  视频压缩弹框消失回调
 */
public final class CompressDialogDismissListener implements DialogInterface.OnDismissListener {

    public final SendActivity activity;

    public CompressDialogDismissListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.activity.uploading) {
            // The flag is cleared first, so a later dismiss while not uploading does nothing.
            this.activity.uploading = false;
            Dialog uploadDialog = this.activity.uploadDialog;
            if (uploadDialog != null) {
                uploadDialog.dismiss();
            }
            t.cancelUploads();
        }
    }
}

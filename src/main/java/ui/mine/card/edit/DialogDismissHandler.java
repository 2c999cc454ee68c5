/*
 * Dismiss listener that acts only while a save is in progress. It clears the dirty flag set by
 * SaveConfirmListener, closes loadingDialog2 if present, and calls t.cancelUploads().
 */
package ui.mine.card.edit;

import android.content.DialogInterface;

import b.v.t;

import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
        public final EditCardActivity activity;

        public DialogDismissHandler(EditCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (activity.dirty) {
                // Clearing dirty here also stops UploadCallback.onSuccess from going on to submit
                // the profile after this dialog is gone.
                activity.dirty = false;
                if (activity.loadingDialog2 != null) {
                    activity.loadingDialog2.dismiss();
                }
                t.cancelUploads();
            }
        }
    }

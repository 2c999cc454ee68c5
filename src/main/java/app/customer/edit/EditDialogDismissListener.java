/*
 * Ends an in-progress save on the customer edit screen when its dialog is dismissed: it clears the
 * flag, closes the popup dialog and cancels pending requests through CommonUtils.
 */
package app.customer.edit;

import android.content.DialogInterface;

import app.util.CommonUtils;

import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;

public final class EditDialogDismissListener implements DialogInterface.OnDismissListener {

    public final PotentialCustomersEditActivity activity;

    public EditDialogDismissListener(PotentialCustomersEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // SaveCustomerConfirm sets isDialogShowing when saving starts; resetting it first turns
        // any later dismiss into a no-op.
        if(activity.isDialogShowing) {
            activity.isDialogShowing = false;
            if(activity.popupDialog != null) {
                activity.popupDialog.dismiss();
            }
            CommonUtils.cancelRequests();
        }
    }
}

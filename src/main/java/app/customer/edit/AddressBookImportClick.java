/*
 * Asks for confirmation before importing the contact chosen on the address-book screen, passing
 * the dialog's answer to AddressBookImportConfirm. Without a selected contact the click does
 * nothing.
 */
package app.customer.edit;

import android.view.View;

import app.dialog.ConfirmDialog;

import com.ralvebex.aifangjin.ui.customer.activity.AddressBookImportActivity;

public final class AddressBookImportClick implements View.OnClickListener {

    public final AddressBookImportActivity activity;

    public AddressBookImportClick(AddressBookImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The guard matters because AddressBookImportConfirm reads selectedContact's name and
        // phone without its own null check.
        if(activity.selectedContact != null) {
            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
            builder.message = "确定导入客户?";
            builder.choiceListener = new AddressBookImportConfirm(activity);
            builder.build(activity.activity).showSafely();
        }
    }
}

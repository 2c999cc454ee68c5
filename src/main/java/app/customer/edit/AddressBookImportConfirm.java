/*
 * On choice 1 from the import dialog, builds a potential-customer request from the selected
 * contact. It submits the request through CommonUtils.addPotentialCustomer, and
 * AddressBookImportResult receives the code.
 */
package app.customer.edit;

import android.text.TextUtils;

import app.dialog.ConfirmDialog;
import app.util.CommonUtils;

import com.ralvebex.aifangjin.bean.ReqAddPotentialCustomer;
import com.ralvebex.aifangjin.ui.customer.activity.AddressBookImportActivity;

public final class AddressBookImportConfirm implements ConfirmDialog.ChoiceListener {

    public final AddressBookImportActivity activity;

    public AddressBookImportConfirm(AddressBookImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoiceMade(int choiceId) {
        if(choiceId == 1) {
            ReqAddPotentialCustomer result = new ReqAddPotentialCustomer();
            // A null or empty name becomes a fixed placeholder; otherwise every space is removed,
            // e.g. "a b " becomes "ab".
            result.Nickname = TextUtils.isEmpty(activity.selectedContact.name) ? "未知" : activity.selectedContact.name.replaceAll(" ", "").trim();
            // Phone normalization is left to CommonUtils.cleanPhone.
            result.Mobile = CommonUtils.cleanPhone(activity.selectedContact.phone);
            // The source is always 0 for imported contacts, unlike the manual add screen's chosen
            // type.
            result.From = 0;
            CommonUtils.addPotentialCustomer(activity.activity, result, new AddressBookImportResult(activity));
        }
    }
}

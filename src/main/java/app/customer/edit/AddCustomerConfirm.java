/*
 * Turns a confirmed add-customer dialog into a request. On choice 1 it copies the name and phone
 * inputs and the selected source type into a new potential-customer request. It then hands the
 * request to CommonUtils.addPotentialCustomer, and AddCustomerResult receives the outcome code.
 */
package app.customer.edit;

import app.dialog.ConfirmDialog;
import app.util.ImageLoader;
import app.util.CommonUtils;

import com.ralvebex.aifangjin.bean.ReqAddPotentialCustomer;
import com.ralvebex.aifangjin.ui.customer.activity.AddCustomerActivity;

public final class AddCustomerConfirm implements ConfirmDialog.ChoiceListener {

    public final AddCustomerActivity activity;

    public AddCustomerConfirm(AddCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoiceMade(int choiceId) {
        // Other choice ids leave the dialog's answer unused and send nothing.
        if(choiceId == 1) {
            ReqAddPotentialCustomer result = new ReqAddPotentialCustomer();
            result.Nickname = ImageLoader.textOf(activity.nameInput);
            result.Mobile = ImageLoader.textOf(activity.phoneInput);
            result.From = activity.selectedType;
            CommonUtils.addPotentialCustomer(activity.activity, result, new AddCustomerResult(activity));
        }
    }
}

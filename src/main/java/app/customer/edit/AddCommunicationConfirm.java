/*
 * Handles the answer to the add-communication confirm dialog. On choice 1 it builds a
 * communication request from the activity's record id, selected type index and content text,
 * serializes it with Gson and posts it through CommonUtils.request. The result code reaches
 * SaveCommunicationCallback through an ErrCodeCallback wrapper.
 */
package app.customer.edit;

import app.callback.ErrCodeCallback;
import app.dialog.ConfirmDialog;
import app.download.ApiClient;
import app.util.ImageLoader;
import app.util.CommonUtils;
import com.google.gson.Gson;

import com.ralvebex.aifangjin.bean.ReqAddPotentialCustomerCommunication;
import com.ralvebex.aifangjin.ui.customer.activity.AddCommunicationRecordActivity;

public final class AddCommunicationConfirm implements ConfirmDialog.ChoiceListener {

    /**
     * The screen that supplies every request field, and that the result callback later toasts
     * from, broadcasts from and finishes.
     */
    public final AddCommunicationRecordActivity activity;

    public AddCommunicationConfirm(AddCommunicationRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoiceMade(int choiceId) {
        // Any other choice id sends nothing.
        if(choiceId == 1) {
            ReqAddPotentialCustomerCommunication result = new ReqAddPotentialCustomerCommunication();
            result.Id = activity.recordId;
            result.Type = activity.selectedIndex;
            result.Body = ImageLoader.textOf(activity.contentInput);
            // The record is wrapped by ApiClient.toJsonBody, and SaveCommunicationCallback handles
            // the outcome.
            CommonUtils.request(activity.activity, true, 0, ApiClient.apiService.postCustomerCommunication(ApiClient.toJsonBody(new Gson().toJson(result))), new ErrCodeCallback(new SaveCommunicationCallback(activity)));
        }
    }
}

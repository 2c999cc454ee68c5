/*
 * Builds and sends the potential-customer detail update after any image upload. It reads the
 * static currentCustomer and the edit screen's inputs into a ReqSetPotentialCustomerDetail and
 * posts it as JSON. The same request object goes to SaveDetailResult, which updates the local
 * customer from it on success.
 */
package app.customer.edit;

import android.text.TextUtils;

import app.callback.SaveDetailErrCodeCallback;
import app.download.ApiClient;
import app.util.ImageLoader;
import app.util.CommonUtils;
import com.google.gson.Gson;

import com.ralvebex.aifangjin.bean.ReqSetPotentialCustomerDetail;
import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;

public final class SaveDetailAction implements PotentialCustomersEditActivity.Callback {

    public final PotentialCustomersEditActivity activity;

    public SaveDetailAction(PotentialCustomersEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void save() {
        // Without a current customer the save is skipped silently, and no result callback fires.
        if(PotentialCustomersEditActivity.currentCustomer != null) {
            ReqSetPotentialCustomerDetail result = new ReqSetPotentialCustomerDetail();
            result.Id = PotentialCustomersEditActivity.currentCustomer.Id;
            // ID card URLs come from currentCustomer, not from the picked media. Empty URLs leave
            // the request fields at their defaults instead of sending blanks.
            if (!TextUtils.isEmpty(PotentialCustomersEditActivity.currentCustomer.Detail.IdCardFrontUrl)) {
                result.IdCardFrontUrl = PotentialCustomersEditActivity.currentCustomer.Detail.IdCardFrontUrl;
            }
            if (!TextUtils.isEmpty(PotentialCustomersEditActivity.currentCustomer.Detail.IdCardBackUrl)) {
                result.IdCardBackUrl = PotentialCustomersEditActivity.currentCustomer.Detail.IdCardBackUrl;
            }
            result.Addr = ImageLoader.textOf(activity.addressInput);
            result.BirthDay = activity.birthDayText.getText().toString();
            // A blank or whitespace-only region sends empty province and city strings.
            if (TextUtils.isEmpty(activity.regionText.getText().toString().trim())) {
                result.Province = "";
                result.City = "";
            } else {
                // region text holds province and city separated by a space
                String[] region = activity.regionText.getText().toString().split(" ");
                // Text "A B" gives Province "A" and City "B". Text with no space leaves both
                // fields at the request's defaults rather than empty.
                if (region.length > 1) {
                    result.Province = region[0];
                    result.City = region[1];
                }
            }
            result.Email = ImageLoader.textOf(activity.emailInput);
            result.From = activity.fromSource;
            result.IdCard = ImageLoader.textOf(activity.idCardInput);
            result.Job = ImageLoader.textOf(activity.jobInput);
            result.Mobile = ImageLoader.textOf(activity.mobileInput);
            result.Name = ImageLoader.textOf(activity.nameInput);
            result.WeixinId = ImageLoader.textOf(activity.weixinInput);
            // SaveDetailResult keeps this same request and copies its fields into currentCustomer
            // only after a 0 result.
            CommonUtils.request(activity.activity, true, 0, ApiClient.apiService.postPotentialCustomerDetail(ApiClient.toJsonBody(new Gson().toJson(result))), new SaveDetailErrCodeCallback(new SaveDetailResult(activity, result)));
        }
    }
}

/*
 * Applies the outcome of the detail save. On code 0 it copies the sent values into the static
 * currentCustomer, reloads both ID card views, broadcasts an edit-customer intent and finishes.
 * Any other code only shows a failure toast and leaves currentCustomer unchanged.
 */
package app.customer.edit;

import android.content.Intent;

import app.callback.SaveDetailErrCodeListener;
import app.util.CommonUtils;

import com.ralvebex.aifangjin.bean.ReqSetPotentialCustomerDetail;
import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersEditActivity;

public final class SaveDetailResult implements SaveDetailErrCodeListener {

    public final PotentialCustomersEditActivity activity;
    /**
     * The exact request that was sent, so the cached customer ends up holding what was submitted,
     * not whatever the inputs hold now.
     */
    public final ReqSetPotentialCustomerDetail detail;

    public SaveDetailResult(PotentialCustomersEditActivity activity, ReqSetPotentialCustomerDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onSaveResult(int errCode) {
        switch (errCode) {
            case 0:
                activity.showToast("已保存");
                PotentialCustomersEditActivity.currentCustomer.Detail.Name = detail.Name;
                PotentialCustomersEditActivity.currentCustomer.Detail.Mobile = detail.Mobile;
                // ID card URLs are not copied from detail; both views reload the URLs
                // currentCustomer already holds, at 160 by 100 dp.
                CommonUtils.loadImage(activity.idFrontImage, PotentialCustomersEditActivity.currentCustomer.Detail.IdCardFrontUrl, CommonUtils.dpToPx(160.0F), CommonUtils.dpToPx(100.0F));
                CommonUtils.loadImage(activity.idBackImage, PotentialCustomersEditActivity.currentCustomer.Detail.IdCardBackUrl, CommonUtils.dpToPx(160.0F), CommonUtils.dpToPx(100.0F));
                // City and Province are copied as sent. For region text without a space, they take
                // the request's default values.
                PotentialCustomersEditActivity.currentCustomer.Detail.City = detail.City;
                PotentialCustomersEditActivity.currentCustomer.Detail.IdCard = detail.IdCard;
                PotentialCustomersEditActivity.currentCustomer.Detail.Province = detail.Province;
                PotentialCustomersEditActivity.currentCustomer.Detail.Addr = detail.Addr;
                PotentialCustomersEditActivity.currentCustomer.Detail.Email = detail.Email;
                PotentialCustomersEditActivity.currentCustomer.Detail.BirthDay = detail.BirthDay;
                PotentialCustomersEditActivity.currentCustomer.Detail.WeixinId = detail.WeixinId;
                PotentialCustomersEditActivity.currentCustomer.Detail.Job = detail.Job;
                // From belongs to the customer itself, not to its Detail, unlike the other copied
                // fields.
                PotentialCustomersEditActivity.currentCustomer.From = detail.From;
                activity.sendBroadcast(new Intent("com.ralvebex.aifangjin.editCustomer"));
                activity.finish();
                break;
            default:
                activity.showToast("保存失败");
                break;
        }
    }
}

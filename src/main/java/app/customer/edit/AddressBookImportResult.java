/*
 * Maps the error code of an address-book import to feedback on AddressBookImportActivity, with the
 * same branches as the add-customer result. Code 0 shows a toast, broadcasts a customer-added
 * intent, posts BonusEven(true) on EventBus and finishes. Code 20 reports the phone as already
 * added, and any other code shows a failure toast.
 */
package app.customer.edit;

import android.content.Intent;

import app.callback.ErrorCodeListener;

import com.ralvebex.aifangjin.bean.BonusEven;
import com.ralvebex.aifangjin.ui.customer.activity.AddressBookImportActivity;
import org.greenrobot.eventbus.EventBus;

public final class AddressBookImportResult implements ErrorCodeListener {
    public final AddressBookImportActivity activity;

    public AddressBookImportResult(AddressBookImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorCode(int errCode) {
        switch(errCode) {
            case 0:
                activity.showToast("已添加");
                activity.sendBroadcast(new Intent("com.ralvebex.aifangjin.addCustomer"));
                EventBus.getDefault().post(new BonusEven(true));
                activity.finish();
                break;
            // Non-zero codes keep the screen open, so another contact can be picked.
            case 20:
                activity.showToast("此手机号已添加");
                break;
            default:
                activity.showToast("添加失败");
                break;
        }
    }
}

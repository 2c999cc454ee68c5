/*
 * Maps the error code of an add-customer request to feedback on AddCustomerActivity. Code 0 shows
 * a toast, sends a customer-added broadcast, posts BonusEven(true) on the default EventBus and
 * closes the screen. Code 20 reports the phone number as already added, and every other code shows
 * a generic failure toast.
 */
package app.customer.edit;

import android.content.Intent;

import app.callback.ErrorCodeListener;

import com.ralvebex.aifangjin.bean.BonusEven;
import com.ralvebex.aifangjin.ui.customer.activity.AddCustomerActivity;
import org.greenrobot.eventbus.EventBus;

public final class AddCustomerResult implements ErrorCodeListener {
    public final AddCustomerActivity activity;

    public AddCustomerResult(AddCustomerActivity activity) {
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
            // Only 20 gets its own message; like the default branch, it keeps the screen open so
            // the input can be changed.
            case 20:
                activity.showToast("此手机号已添加");
                break;
            default:
                activity.showToast("添加失败");
                break;
        }
    }
}

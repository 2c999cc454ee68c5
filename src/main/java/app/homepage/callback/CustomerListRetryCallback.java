/*
 * Works like CustomerListCallback but casts Result to a raw List. Both send showCustomers the same
 * data when Err is 0, and both stay silent on any other Err or on failure.
 */
package app.homepage.callback;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.List;

public final class CustomerListRetryCallback implements ResultCallback {
    public final CustomerListListener listener;

    public CustomerListRetryCallback(CustomerListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            List customers = (List) bean.Result;
            listener.showCustomers(customers);
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

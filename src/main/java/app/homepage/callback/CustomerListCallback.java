/*
 * Delivers a successful customer reply to showCustomers. A non-zero Err and onFailure make no
 * call, so the listener is never told about errors. The cast to List<CustomerBean> is unchecked,
 * so the element type is only checked when an element is read.
 */
package app.homepage.callback;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.CustomerBean;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.List;

public final class CustomerListCallback implements ResultCallback {
    public final CustomerListListener listener;

    public CustomerListCallback(CustomerListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            List<CustomerBean> customers = (List<CustomerBean>) bean.Result;
            listener.showCustomers(customers);
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

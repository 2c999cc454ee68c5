/*
 * Feeds one page of customers from a ResultBean to the customer page loader, always as a non-null
 * list: the server list on Err 0, empty otherwise.
 */
package app.callback;

import app.download.ResultCallback;
import app.customer.list.CustomerPageCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public final class CustomerListCallback implements ResultCallback {
    /**
     * Typed as ListListener but cast to CustomerPageCallback, which it must be at runtime.
     */
    public final ListListener target;
    public CustomerListCallback(ListListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        if(resBean.Err == 0 ) {
            // Err 0 with a null Result also gives an empty page.
            List customerBeans = resBean.Result != null ? (List) resBean.Result : new ArrayList();
            ((CustomerPageCallback) target).onPageLoaded(customerBeans);
        } else {
            List beans = new ArrayList();
            ((CustomerPageCallback) target).onPageLoaded(beans);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        List beans = new ArrayList();
        ((CustomerPageCallback) target).onPageLoaded(beans);
    }
}

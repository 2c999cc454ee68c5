/*
 * Receives customer lists from both CustomerListCallback and CustomerListRetryCallback.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.CustomerBean;

import java.util.List;

public interface CustomerListListener {
    public void showCustomers(List<CustomerBean> data);

}

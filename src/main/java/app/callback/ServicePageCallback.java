/*
 * Delivers one page of services from a ResultBean to the service list handler, always as a
 * non-null list: the server's list on Err 0, empty otherwise.
 */
package app.callback;

import app.download.ResultCallback;
import app.service.listener.ServiceListCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public final class ServicePageCallback implements ResultCallback {
    /**
     * Must be a ServiceListCallback at runtime, because each callback casts to it.
     */
    public final ServicePageListener target;
    public ServicePageCallback(ServicePageListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        if(resBean.Err == 0 ) {
            // Err 0 with a null Result also yields an empty list.
            List mServiceBeans = resBean.Result != null ? (List) resBean.Result : new ArrayList();
            ((ServiceListCallback) target).onListLoaded(mServiceBeans);
        } else {
            List mServiceBeans = new ArrayList();
            ((ServiceListCallback) target).onListLoaded(mServiceBeans);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        List mServiceBeans = new ArrayList();
        ((ServiceListCallback) target).onListLoaded(mServiceBeans);
    }
}

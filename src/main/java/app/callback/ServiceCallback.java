/*
 * Unwraps a ResultBean into a ServiceBean for the service detail handler, and passes null when Err
 * is nonzero or the request fails.
 */
package app.callback;

import app.download.ResultCallback;
import app.service.listener.ServiceDetailCallback;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.bean.ServiceBean;

public final class ServiceCallback implements ResultCallback {
    /**
     * Must be a ServiceDetailCallback at runtime, because every callback casts to it.
     */
    public final ServiceListener target;
    public ServiceCallback(ServiceListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        // Err 0 with a null Result also delivers null.
        if(resBean.Err == 0) {
            ((ServiceDetailCallback)target).onDetailLoaded((ServiceBean) resBean.Result);
        } else {
            ((ServiceDetailCallback)target).onDetailLoaded(null);
        }


    }

    @Override
    public void onFailure(Throwable e, int id) {
        ((ServiceDetailCallback) target).onDetailLoaded(null);
    }
}

/*
 * Delivers the services list from a ResultBean to the service list handler, always non-null: the
 * server's list on Err 0, an empty one otherwise.
 */
package app.callback;

import app.download.ResultCallback;
import ui.mine.service.callback.ServiceListCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public final class MyServicesCallback implements ResultCallback {
    /**
     * Must be a ServiceListCallback at runtime, because each callback casts to it.
     */
    public final MyServicesListener target;
    public MyServicesCallback(MyServicesListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        if(resBean.Err == 0 ) {
            // Err 0 with a null Result also yields an empty list.
            List services = resBean.Result != null ? (List) resBean.Result : new ArrayList();
            ((ServiceListCallback) target).onLoaded(services);
        } else {
            List services = new ArrayList();
            ((ServiceListCallback) target).onLoaded(services);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        List services = new ArrayList();
        ((ServiceListCallback) target).onLoaded(services);
    }
}

/*
 * Adapts a ResultBean response for the access-records loader and hands onLoaded a non-null list in
 * every path: the server's list when Err is 0, an empty list otherwise.
 */
package app.callback;

import app.download.ResultCallback;
import app.customer.edit.CustomAccessRecordsLoad;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public final class AccessRecordsCallback implements ResultCallback {
    /**
     * Must be a CustomAccessRecordsLoad at runtime, because each callback casts to it.
     */
    public final AccessRecordsListener target;
    public AccessRecordsCallback(AccessRecordsListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        if(resBean.Err == 0 ) {
            // Err 0 with a null Result also yields an empty list.
            List logsBeans = resBean.Result != null ? (List) resBean.Result : new ArrayList();
            ((CustomAccessRecordsLoad) target).onLoaded(logsBeans);
        } else {
            List logsBeans = new ArrayList();
            ((CustomAccessRecordsLoad) target).onLoaded(logsBeans);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        List logsBeans = new ArrayList();
        ((CustomAccessRecordsLoad) target).onLoaded(logsBeans);
    }
}

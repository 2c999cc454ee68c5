/*
 * Adapts a ResultBean response for the communication-records loader, so onLoaded always receives a
 * non-null list: the server's list when Err is 0, and an empty one on an error code or a failed
 * request.
 */
package app.callback;

import app.download.ResultCallback;
import app.customer.edit.CustomCommunicationRecordsLoad;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public final class CommunicationRecordsCallback implements ResultCallback {
    /**
     * Must be a CustomCommunicationRecordsLoad at runtime, because each callback casts to it.
     */
    public final CommunicationRecordsListener target;
    public CommunicationRecordsCallback(CommunicationRecordsListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        if(resBean.Err == 0 ) {
            // A null Result under Err 0 also becomes an empty list.
            List records = resBean.Result != null ? (List) resBean.Result : new ArrayList();
         ((CustomCommunicationRecordsLoad) target).onLoaded(records);
        } else {
            List records = new ArrayList();
            ((CustomCommunicationRecordsLoad) target).onLoaded(records);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        List records = new ArrayList();
        ((CustomCommunicationRecordsLoad) target).onLoaded(records);
    }
}

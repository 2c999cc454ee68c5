/*
 * Delivers the active list from a ResultBean to the active-list loader, always as a non-null list:
 * the server's list on Err 0, empty otherwise.
 */
package app.callback;

import app.download.ResultCallback;
import app.mine.activedetail.ActiveListLoadCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public final class ListCallback implements ResultCallback {
    /**
     * Must be an ActiveListLoadCallback at runtime, because each callback casts to it.
     */
    public final ActiveListListener target;
    public ListCallback(ActiveListListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        if(resBean.Err == 0 ) {
            // Err 0 with a null Result also yields an empty list.
            List actives = resBean.Result != null ? (List) resBean.Result : new ArrayList();
            ((ActiveListLoadCallback) target).onLoaded(actives);
        } else {
            List actives = new ArrayList();
           ((ActiveListLoadCallback) target).onLoaded(actives);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        List actives = new ArrayList();
        ((ActiveListLoadCallback) target).onLoaded(actives);
    }
}

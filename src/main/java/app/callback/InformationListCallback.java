/*
 * Hands the list from a ResultBean to the list loader, always non-null: the server's list when Err
 * is 0, and an empty one on an error code or a failed request.
 */
package app.callback;

import app.download.ResultCallback;
import app.industry.handlers.ListLoadCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public final class InformationListCallback implements ResultCallback {
    /**
     * Typed as WxUserInfoListener yet cast to ListLoadCallback, which it must be at runtime.
     */
    public final WxUserInfoListener target;
    public InformationListCallback(WxUserInfoListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        if(resBean.Err == 0 ) {
            // Err 0 with a null Result gives an empty list.
            List records = resBean.Result != null ? (List) resBean.Result : new ArrayList();
            ((ListLoadCallback) target).onListLoaded(records);
        } else {
            List records = new ArrayList();
            ((ListLoadCallback) target).onListLoaded(records);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        List records = new ArrayList();
        ((ListLoadCallback) target).onListLoaded(records);
    }
}

/*
 * Unwraps a ResultBean into an ActiveDetailBean for the active-detail loader, and passes null when
 * Err is nonzero or the request fails.
 */
package app.callback;

import app.download.ResultCallback;
import app.mine.activedetail.ActiveDetailLoadCallback;
import com.ralvebex.aifangjin.bean.ActiveDetailBean;
import com.ralvebex.aifangjin.bean.ResultBean;

public final class ActiveDetailCallback implements ResultCallback {
    /**
     * Must be an ActiveDetailLoadCallback at runtime, because every callback casts to it.
     */
    public final ActiveDetailListener target;
    public ActiveDetailCallback(ActiveDetailListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;

        // A null Result under Err 0 also arrives as null.
        if(resBean.Err == 0 ) {
            ((ActiveDetailLoadCallback) target).onDetailLoaded((ActiveDetailBean) resBean.Result);
        } else {
            ((ActiveDetailLoadCallback) target).onDetailLoaded(null);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        ((ActiveDetailLoadCallback) target).onDetailLoaded(null);
    }
}

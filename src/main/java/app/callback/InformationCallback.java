/*
 * Unwraps a ResultBean into an InformationBean for the detail handler, and passes null when Err is
 * nonzero or the request fails.
 */
package app.callback;

import app.download.ResultCallback;
import app.industry.handlers.DetailLoadedCallback;
import com.ralvebex.aifangjin.bean.InformationBean;
import com.ralvebex.aifangjin.bean.ResultBean;

public final class InformationCallback implements ResultCallback {
    /**
     * Must be a DetailLoadedCallback at runtime, because every callback casts to it.
     */
    public final InformationListener target;
    public InformationCallback(InformationListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        // Err 0 with a null Result also delivers null.
        if(resBean.Err == 0) {
            ((DetailLoadedCallback) target).onDetailLoaded((InformationBean) resBean.Result);
        } else {
            ((DetailLoadedCallback) target).onDetailLoaded(null);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        ((DetailLoadedCallback) target).onDetailLoaded(null);
    }
}

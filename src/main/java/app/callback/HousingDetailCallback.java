/*
 * Unwraps a ResultBean into a HousingResourceDetail for the detail loader, and passes null when
 * Err is nonzero or the request fails.
 */
package app.callback;

import app.download.ResultCallback;
import app.send.handler.DetailLoadCallback;
import com.ralvebex.aifangjin.bean.HousingResourceDetail;
import com.ralvebex.aifangjin.bean.ResultBean;

public final class HousingDetailCallback implements ResultCallback {
    /**
     * Must be a DetailLoadCallback at runtime, because every callback casts to it.
     */
    public final HousingDetailListener target;
    public HousingDetailCallback(HousingDetailListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;

        // Err 0 with a null Result also delivers null.
        if(resBean.Err == 0 ) {
            ((DetailLoadCallback) target).onDetailLoaded((HousingResourceDetail) resBean.Result);
        } else {
            ((DetailLoadCallback) target).onDetailLoaded(null);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        ((DetailLoadCallback) target).onDetailLoaded(null);
    }
}

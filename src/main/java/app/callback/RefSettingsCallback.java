/*
 * Unwraps a ResultBean into a RefSettingsBean for a RefSettingsListener, which is called directly
 * without a cast, and passes null on a nonzero Err or a failed request.
 */
package app.callback;

import app.download.ResultCallback;
import com.ralvebex.aifangjin.bean.RefSettingsBean;
import com.ralvebex.aifangjin.bean.ResultBean;

public final class RefSettingsCallback implements ResultCallback {
    public final RefSettingsListener target;
    public RefSettingsCallback(RefSettingsListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean)response;
        if (resBean.Err == 0 ) {
            // Result is cast without a check; a null Result under Err 0 also arrives as null.
            target.onSettingsReceived((RefSettingsBean)resBean.Result);
        } else {
            target.onSettingsReceived(null);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        target.onSettingsReceived(null);
    }
}

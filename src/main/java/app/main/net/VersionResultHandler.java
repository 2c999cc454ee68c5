/*
 * Adapts a network result callback to the version check. A success with error code 0 passes the
 * returned VersionBean on, while error code 2 or a failure passes null.
 */
package app.main.net;

import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.bean.VersionBean;

import app.download.ResultCallback;
import app.main.handler.VersionChecker;

public final class VersionResultHandler implements ResultCallback {
    /**
     * Must be a VersionChecker, since every delivery casts to that class.
     */
    public final VersionCallback callback;

    @Override
    public void onSuccess(Object object, final int id) {
        ResultBean result = (ResultBean) object;
        // Error codes other than 0 and 2 make no call at all.
        if (result.Err == 0) {
            ((VersionChecker) callback).checkVersion((VersionBean) result.Result);
        } else if (result.Err == 2) {
            ((VersionChecker) callback).checkVersion(null);
        }
    }

    @Override
    public void onFailure(Throwable e, final int id) {
        ((VersionChecker) callback).checkVersion(null);
    }

    public VersionResultHandler(VersionCallback callback) {
        this.callback = callback;
    }
}

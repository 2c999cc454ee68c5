/*
 * On a reply whose Err is zero, reloads sign-in state by calling loadSignIn on the activity of the
 * holder, cast to CouplePoliteCallbackListener; any other Err and all failures are ignored.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.ResultBean;

import app.download.ResultCallback;
import app.homepage.listener.CouplePoliteCallbackListener;

public final class SignInGiftCallback implements ResultCallback {

    public final DialogView holder;

    public SignInGiftCallback(DialogView couplePoliteListener) {
        this.holder = couplePoliteListener;
    }

    @Override
    public void onSuccess(Object response, int showDialog) {
        ResultBean result = (ResultBean) response;
        if (result.Err == 0) {
            ((CouplePoliteCallbackListener) holder).activity.loadSignIn();
        }
    }

    @Override
    public void onFailure(Throwable e, int showDialog) {

    }
}

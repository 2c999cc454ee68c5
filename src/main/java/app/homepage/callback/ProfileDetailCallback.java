/*
 * Passes a loaded profile to a ProfileDetailListener: on Err 0 the result is cast to ProfileBean
 * and handed to onProfileLoaded. Other error codes and failures produce no call.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ResultBean;

import app.download.ResultCallback;

/**
 * 请求监听
 */
public final class ProfileDetailCallback implements ResultCallback {

    public final ProfileDetailListener listener;

    public ProfileDetailCallback(ProfileDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object source, int c) {
        ResultBean result = (ResultBean) source;
        if (result.Err == 0) {
            listener.onProfileLoaded((ProfileBean) result.Result);
        }
    }

    @Override
    public void onFailure(Throwable e, int c) {

    }
}

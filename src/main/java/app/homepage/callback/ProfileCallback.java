/*
 * Passes a successful profile reply to showProfile as a ProfileBean. A non-zero Err or a failed
 * request makes no call. A null Result reaches the listener as null, because casting null does not
 * throw.
 */
package app.homepage.callback;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ResultBean;

public final class ProfileCallback implements ResultCallback {
    public final ProfileListener listener;

    public ProfileCallback(ProfileListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            ProfileBean profile = (ProfileBean) bean.Result;
            listener.showProfile(profile);
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

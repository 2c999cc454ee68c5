/*
 * On an Err 0 response, casts the target to CouplePoliteStateCallback and has its activity reload
 * through loadSignIn. Other error codes and failures do nothing, and the target passed in must be
 * a CouplePoliteStateCallback.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.homepage.activity.CouplePoliteActivity;

import app.download.ResultCallback;
import app.homepage.listener.CouplePoliteStateCallback;

/**
 * 请求监听
 */
public final class CouplePoliteCallback implements ResultCallback {

    public final LuckyDrawActivityView target;

    public CouplePoliteCallback(LuckyDrawActivityView target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object source, int c) {
        if (((ResultBean) source).Err == 0) {
            CouplePoliteActivity activity = ((CouplePoliteStateCallback) target).activity;
            activity.loadSignIn();
        }
    }

    @Override
    public void onFailure(Throwable e, int c) {

    }
}

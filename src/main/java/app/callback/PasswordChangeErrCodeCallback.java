/*
 * Forwards a ResultBean's Err code to the password-change handler, or -1 when the request itself
 * fails.
 */
package app.callback;

import app.download.ResultCallback;
import app.mine.setting.handler.PasswordChangeCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

/**
 * 统一处理返回{@link com.ralvebex.aifangjin.bean.ResultBean }类型的请求回调，并将Err部分抽象为int类型的结果
 */
public final class PasswordChangeErrCodeCallback implements ResultCallback {

    /**
     * Must be a PasswordChangeCallback at runtime, because both callbacks cast to it.
     */
    public final PasswordChangeListener target;
    public PasswordChangeErrCodeCallback(PasswordChangeListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        // Any Err value, zero included, is passed on unchanged.
        ResultBean resBean = (ResultBean) response;
        ((PasswordChangeCallback) target).onPasswordResult(resBean.Err);
    }

    @Override
    public void onFailure(Throwable e, int id) {
        ((PasswordChangeCallback) target).onPasswordResult(-1);
    }
}

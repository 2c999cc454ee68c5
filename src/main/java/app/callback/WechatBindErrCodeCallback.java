/*
 * Forwards a ResultBean's Err code to the WeChat bind handler, or -1 when the bind request itself
 * fails.
 */
package app.callback;

import app.download.ResultCallback;
import app.mine.setting.handler.WechatBindCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

/**
 * 统一处理返回{@link com.ralvebex.aifangjin.bean.ResultBean }类型的请求回调，并将Err部分抽象为int类型的结果
 */
public final class WechatBindErrCodeCallback implements ResultCallback {

    /**
     * Typed as BaseCallback but cast to WechatBindCallback, which it must be at runtime.
     */
    public final BaseCallback target;
    public WechatBindErrCodeCallback(BaseCallback target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        // Err passes through unchanged.
        ResultBean resBean = (ResultBean) response;
        ((WechatBindCallback)target).onBindResult(resBean.Err);
    }

    @Override
    public void onFailure(Throwable e, int id) {
        ((WechatBindCallback)target).onBindResult(-1);
    }
}

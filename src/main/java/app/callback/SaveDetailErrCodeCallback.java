/*
 * Forwards a ResultBean's Err code to the save-detail handler, or -1 when the request itself
 * fails.
 */
package app.callback;

import app.download.ResultCallback;
import app.customer.edit.SaveDetailResult;
import com.ralvebex.aifangjin.bean.ResultBean;

/**
 * 统一处理返回{@link com.ralvebex.aifangjin.bean.ResultBean }类型的请求回调，并将Err部分抽象为int类型的结果
 */
public final class SaveDetailErrCodeCallback implements ResultCallback {

    /**
     * Must be a SaveDetailResult at runtime, because both callbacks cast to it.
     */
    public final SaveDetailErrCodeListener target;
    public SaveDetailErrCodeCallback(SaveDetailErrCodeListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        // Any Err value, zero included, passes through unchanged.
        ResultBean resBean = (ResultBean) response;
        ((SaveDetailResult) target).onSaveResult(resBean.Err);
    }

    @Override
    public void onFailure(Throwable e, int id) {
        ((SaveDetailResult) target).onSaveResult(-1);
    }
}

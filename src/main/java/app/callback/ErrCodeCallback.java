/*
 * Forwards a ResultBean's Err code to the save-communication handler, or -1 when the request
 * itself fails.
 */
package app.callback;

import app.download.ResultCallback;
import app.customer.edit.SaveCommunicationCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

/**
 * 统一处理返回{@link com.ralvebex.aifangjin.bean.ResultBean }类型的请求回调，并将Err部分抽象为int类型的结果
 */
public final class ErrCodeCallback implements  ResultCallback{

    /**
     * Must be a SaveCommunicationCallback at runtime, because both callbacks cast to it.
     */
    public final ErrCodeListener target;
    public ErrCodeCallback(ErrCodeListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        // Any Err value, including 0, is passed on unchanged.
        ResultBean resBean = (ResultBean) response;
        ((SaveCommunicationCallback) target).onSaveResult(resBean.Err);
    }

    @Override
    public void onFailure(Throwable e, int id) {
        ((SaveCommunicationCallback) target).onSaveResult(-1);
    }
}

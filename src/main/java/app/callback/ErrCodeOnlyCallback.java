/*
 * Forwards a ResultBean's Err code straight to an ErrorCodeListener, or -1 when the request fails;
 * the interface is called directly, with no cast.
 */
package app.callback;

import app.download.ResultCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

/**
 * 统一处理返回{@link com.ralvebex.aifangjin.bean.ResultBean }类型的请求回调，并将Err部分抽象为int类型的结果
 */
public final class ErrCodeOnlyCallback implements  ResultCallback{

    public final ErrorCodeListener target;

    public ErrCodeOnlyCallback(ErrorCodeListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        // Err passes through unchanged; no value is mapped.
        target.onErrorCode(resBean.Err);

    }

    @Override
    public void onFailure(Throwable e, int id) {
        target.onErrorCode(-1);
    }
}

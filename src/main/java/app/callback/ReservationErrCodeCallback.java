/*
 * Forwards a ResultBean's Err code to the reservation result listener, or -1 when the request
 * itself fails.
 */
package app.callback;

import app.download.ResultCallback;
import app.service.listener.ReservationResultListener;
import com.ralvebex.aifangjin.bean.ResultBean;

/**
 * 统一处理返回{@link com.ralvebex.aifangjin.bean.ResultBean }类型的请求回调，并将Err部分抽象为int类型的结果
 */
public final class ReservationErrCodeCallback implements ResultCallback {

    /**
     * Must be a ReservationResultListener at runtime, because both callbacks cast to it.
     */
    public final ReservationErrCodeListener target;
    public ReservationErrCodeCallback(ReservationErrCodeListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        // Any Err value, zero included, passes through unchanged.
        ResultBean resBean = (ResultBean) response;
        ((ReservationResultListener) target).onReservationResult(resBean.Err);
    }

    @Override
    public void onFailure(Throwable e, int id) {
        ((ReservationResultListener) target).onReservationResult(-1);
    }
}

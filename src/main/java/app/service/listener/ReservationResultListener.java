/*
 * Maps a reservation response code to feedback. Code 0 shows the success result, and 17 and 18
 * show specific phone-number toasts. Any other code, including a negative one, shows the generic
 * failure toast.
 */
package app.service.listener;

import app.callback.ReservationErrCodeListener;

import com.ralvebex.aifangjin.ui.service.AppointmentActivity;

/** 预约结果回调 */
public final class ReservationResultListener implements ReservationErrCodeListener {
    public final AppointmentActivity activity;

    public ReservationResultListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReservationResult(int code) {
        if (code == 0) {
            activity.showResult(true);
        } else if (code == 17) {
            activity.showToast("手机号为工作人员手机号，请重新填写");
        } else if (code == 18) {
            activity.showToast("此手机号已预约，请更换手机号");
        } else {
            activity.showToast("预约失败");
        }
    }
}

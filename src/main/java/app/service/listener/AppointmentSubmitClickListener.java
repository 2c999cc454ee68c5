package app.service.listener;

import android.view.View;

import app.dialog.ConfirmDialog.ConfirmDialogBuilder;

import b.v.t;

import com.ralvebex.aifangjin.ui.service.AppointmentActivity;

/** 提交按钮 */
public final class AppointmentSubmitClickListener implements View.OnClickListener {
    public final AppointmentActivity activity;

    public AppointmentSubmitClickListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A false result from t.isValidPhone on the phone input stops with a toast; only a true result asks
        // for confirmation.
        if (!t.isValidPhone(activity.inputMenu.getInput())) {
            activity.showToast("手机号不正确");
        } else {
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
            builder.message = "确定预约此服务？";
            builder.choiceListener = new ReservationConfirmListener(activity);
            builder.build(activity.activity).show();
        }
    }
}

/*
 * Finishes the appointment activity when the close button is tapped, with no confirmation and no
 * check of entered data.
 */
package app.service.listener;

import android.view.View;

import com.ralvebex.aifangjin.ui.service.AppointmentActivity;

/** 关闭按钮 */
public final class AppointmentCloseClickListener implements View.OnClickListener {
    public final AppointmentActivity activity;

    public AppointmentCloseClickListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Starts AppointmentActivity from the service detail screen with serviceId under the extra key
 * "Id". The id is read at click time, not when the listener is built.
 */
package app.service.listener;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.ui.service.AppointmentActivity;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;

/** 预约按钮点击 */
public final class OpenAppointmentClickListener implements View.OnClickListener {
    public final ServiceDetailActivity activity;

    public OpenAppointmentClickListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.activity, AppointmentActivity.class)
                .putExtra("Id", activity.serviceId));
    }
}

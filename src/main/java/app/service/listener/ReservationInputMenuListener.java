/*
 * Re-evaluates the appointment submit state on each phone input change. The text passed in is
 * unused, so the check depends on what the activity itself reads.
 */
package app.service.listener;

import com.ralvebex.aifangjin.ui.service.AppointmentActivity;
import com.ralvebex.aifangjin.widget.IInputMenu;

/** 预约输入变化 */
public final class ReservationInputMenuListener implements IInputMenu.InputMenuListener {
    public final AppointmentActivity activity;

    public ReservationInputMenuListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(String input) {
        activity.updateSubmitState();
    }
}

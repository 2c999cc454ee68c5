/*
 * Keeps the appointment activity for the comment area's callbacks; it overrides no methods, so
 * comment edits trigger nothing here.
 */
package app.service.listener;

import com.ralvebex.aifangjin.ui.service.AppointmentActivity;
import com.ralvebex.aifangjin.widget.IInputArea;

/** 预约备注输入回调 */
public final class ReservationInputAreaListener implements IInputArea.InputAreaListener {
    public final AppointmentActivity activity;

    public ReservationInputAreaListener(AppointmentActivity activity) {
        this.activity = activity;
    }
}

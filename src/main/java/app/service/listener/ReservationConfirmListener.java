/*
 * Sends a service reservation only when the confirm dialog returns choice 1. It builds the request
 * from the activity's appointmentId, phone input and comment, then serializes it with Gson into a
 * JSON body for reserveService. The server's code goes through ReservationErrCodeCallback to
 * ReservationResultListener, which updates the screen.
 */
package app.service.listener;

import app.callback.ReservationErrCodeCallback;
import app.dialog.ConfirmDialog.ChoiceListener;
import app.download.ApiClient;
import app.base.BaseActivity;

import b.v.t;
import com.google.gson.Gson;

import com.ralvebex.aifangjin.bean.ReqAddServiceReservation;
import com.ralvebex.aifangjin.ui.service.AppointmentActivity;

/** 预约确认弹窗回调 */
public final class ReservationConfirmListener implements ChoiceListener {
    public final AppointmentActivity activity;

    public ReservationConfirmListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceMade(int choice) {
        if (choice == 1) {
            ReqAddServiceReservation reservation = new ReqAddServiceReservation();
            reservation.Id = activity.appointmentId;
            // The phone input was already tested with t.isValidPhone before this dialog could be
            // shown.
            reservation.Mobile = activity.inputMenu.getInput();
            reservation.Comment = activity.inputArea.getInput();
            BaseActivity context = activity.activity;
            ReservationResultListener listener = new ReservationResultListener(activity);
            // The arguments true and 0 are passed to t.request as given; the result is reported
            // only through the wrapped listener.
            t.request(context, true, 0,
                    ApiClient.apiService.reserveService(ApiClient.toJsonBody(new Gson().toJson(reservation))),
                    new ReservationErrCodeCallback(listener));
        }
    }
}

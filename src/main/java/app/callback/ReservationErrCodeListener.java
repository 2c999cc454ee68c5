/*
 * Receives a reservation outcome as the server Err code or -1.
 */
package app.callback;

public interface ReservationErrCodeListener {
    void onReservationResult(int errCode);
}

package app.callback;

/**
 * Declares no methods; ReservationErrCodeCallback casts its target to ReservationResultListener.
 */
public interface ReservationErrCodeListener {
}

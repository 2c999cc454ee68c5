package app.callback;

/**
 * Declares no methods; ResetPasswordErrCodeCallback casts its target to ResetPasswordCallback.
 */
public interface ResetPasswordErrCodeListener {
}

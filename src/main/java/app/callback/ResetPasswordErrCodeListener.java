/*
 * Receives a password reset outcome as the Err code or -1.
 */
package app.callback;

public interface ResetPasswordErrCodeListener {
    void onResetResult(int errCode);
}

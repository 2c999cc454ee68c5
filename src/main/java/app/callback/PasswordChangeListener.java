/*
 * Callback interface that reports a result as a single integer error code.
 */
package app.callback;

public interface PasswordChangeListener {
    void onPasswordResult(int errCode);
}

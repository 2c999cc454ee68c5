/*
 * Receives a profile save outcome as the Err code or -1.
 */
package app.callback;

public interface SaveProfileErrCodeListener {
    void onSaveResult(int errCode);
}

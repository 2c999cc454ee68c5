/*
 * Receives a save-detail outcome as the Err code or -1.
 */
package app.callback;

public interface SaveDetailErrCodeListener {
    void onSaveResult(int errCode);
}

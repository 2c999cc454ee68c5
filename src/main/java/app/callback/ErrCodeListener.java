/*
 * Receives a save result as the server's Err code or -1.
 */
package app.callback;

public interface ErrCodeListener {
    void onSaveResult(int errCode);
}

/*
 * Callback contract that reports an unbind result as an integer error code.
 */
package app.callback;

public interface DetailListener {
    void onUnbindResult(int errCode);
}

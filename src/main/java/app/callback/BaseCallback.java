/*
 * Callback contract that delivers an integer error code for a bind result.
 */
package app.callback;

public interface BaseCallback {
    void onBindResult(int errCode);
}

/*
 * Callback interface that delivers a single integer code through onCodeReceived.
 */
package app.util.callback;

public interface IntCallback {
    public void onCodeReceived(int code);
}

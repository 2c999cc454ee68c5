/*
 * Listener interface with separate hooks for the start and the end of a loading operation.
 */
package app.util.callback;

public interface LoadListener {
    void onLoadStart();
    void onLoadEnd();
}

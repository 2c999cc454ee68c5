/*
 * Receives a publish outcome code together with the caller's boolean flag.
 */
package app.callback;

public interface FlagListener {
    void onPublished(int errCode, boolean flag);
}

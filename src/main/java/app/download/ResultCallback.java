/*
 * Receives a request's result or error together with the tag its caller supplied.
 */
package app.download;

public interface ResultCallback {
    void onSuccess(Object object, int tag);

    void onFailure(Throwable t, int tag);
}

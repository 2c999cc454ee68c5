/*
 * Receives a loaded region list, which is empty when loading failed.
 */
package app.callback;

import java.util.List;

public interface ResponseCallback {
    void onRegionsLoaded(List list);
}

/*
 * Receives the loaded services list, which is empty when the load failed.
 */
package app.callback;

import java.util.List;

public interface MyServicesListener {
    void onLoaded(List list);
}

/*
 * Receives a loaded access-records list, which is empty when loading failed.
 */
package app.callback;

import java.util.List;

public interface AccessRecordsListener {
    void onLoaded(List list);
}

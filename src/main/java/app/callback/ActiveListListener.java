/*
 * Callback interface that hands a loaded, untyped List to its receiver.
 */
package app.callback;

import java.util.List;

public interface ActiveListListener {
    void onLoaded(List list);
}

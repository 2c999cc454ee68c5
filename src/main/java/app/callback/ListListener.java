/*
 * Receives one loaded page as a list, which is empty on failure.
 */
package app.callback;

import java.util.List;

public interface ListListener {
    void onPageLoaded(List list);
}

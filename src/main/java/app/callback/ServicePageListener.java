/*
 * Receives one page of services, which is empty when the load failed.
 */
package app.callback;

import java.util.List;

public interface ServicePageListener {
    void onListLoaded(List list);
}

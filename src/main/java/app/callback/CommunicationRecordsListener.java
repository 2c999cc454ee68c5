/*
 * Receives a communication-records list when a load ends; the list may be empty.
 */
package app.callback;

import java.util.List;

public interface CommunicationRecordsListener {
    void onLoaded(List list);
}

/*
 * Receives a search results list, which is empty when the search failed.
 */
package app.callback;

import java.util.List;

public interface SearchResultsListener {
    void onLoaded(List list);
}

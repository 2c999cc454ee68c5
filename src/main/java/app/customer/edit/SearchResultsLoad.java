/*
 * Replaces the search result list in full with each loaded list, with no paging, then redraws the
 * adapter.
 */
package app.customer.edit;

import app.callback.SearchResultsListener;

import com.ralvebex.aifangjin.ui.customer.activity.SearchCustomerActivity;

import java.util.List;

public final class SearchResultsLoad implements SearchResultsListener {

    public final SearchCustomerActivity activity;

    public SearchResultsLoad(SearchCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(List list) {
        // Clearing first means a new search never mixes with rows from the previous one.
        activity.resultAdapter.items.clear();
        activity.resultAdapter.items.addAll(list);
        activity.resultAdapter.notifyDataSetChanged();
    }
}

/*
 * Click handler for one search result row. It keeps the adapter and the keyword bound to that row,
 * and on a tap it runs the search for that keyword in SearchCustomerActivity.
 */
package app.home.adapter;

import android.view.View;

import com.ralvebex.aifangjin.ui.customer.activity.SearchCustomerActivity;

import app.customer.edit.SearchCustomerCallback;

public final class SearchResultClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        SearchResultAdapter searchResultAdapter = this.adapter;
        String keyword = this.keyword;
        // The adapter's listener is read at tap time, and a null listener means the tap is
        // ignored. Otherwise it must be a SearchCustomerCallback, or the cast throws.
        SearchResultAdapter.SearchResultListener searchResultListener = searchResultAdapter.listener;
        if (searchResultListener != null) {
            SearchCustomerActivity activity = ((SearchCustomerCallback) searchResultListener).activity;
            activity.doSearch(keyword);
        }
    }

    public SearchResultClickListener(SearchResultAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    public final SearchResultAdapter adapter;
    public final String keyword;
}

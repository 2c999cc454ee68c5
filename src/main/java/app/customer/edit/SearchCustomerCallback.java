/*
 * Acts as the search result adapter's listener for SearchCustomerActivity, holding only the
 * activity reference and declaring no methods.
 */
package app.customer.edit;

import app.home.adapter.SearchResultAdapter;

import com.ralvebex.aifangjin.ui.customer.activity.SearchCustomerActivity;

public class SearchCustomerCallback implements SearchResultAdapter.SearchResultListener {
    public final SearchCustomerActivity activity;

    public SearchCustomerCallback(SearchCustomerActivity activity) {
        this.activity = activity;
    }
}

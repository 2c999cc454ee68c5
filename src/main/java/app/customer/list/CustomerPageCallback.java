/*
 * Applies one page of potential-customer results to a CustomerListFragment. It ends the refresh
 * animation, replaces the rows for page 0 or appends them for any other page, and then redraws the
 * list.
 */
package app.customer.list;

import app.callback.ListListener;

import java.util.List;

//潜客列表回调
public final class CustomerPageCallback implements ListListener {

    public final int page;
    public final CustomerListFragment fragment;

    public CustomerPageCallback(CustomerListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onPageLoaded(List list) {
        CustomerListFragment fragment = this.fragment;
        int page = this.page;
        fragment.refreshLayout.finishRefresh();
        // Only page 0 clears the old rows and decides whether the empty page shows, so later pages
        // never change the empty state.
        if (0 == page) {
            fragment.adapter.customers.clear();
            fragment.errorPage.showEmpty(list.isEmpty());
        }
        fragment.adapter.customers.addAll(list);
        fragment.adapter.notifyDataSetChanged();
    }
}

/*
 * Applies one loaded page of information to its fragment's list, using the page number that the
 * request was built with.
 */
package app.industry.handlers;

import app.callback.WxUserInfoListener;

import java.util.List;

/** Callback for information list loaded. */
public final class ListLoadCallback implements WxUserInfoListener {

	public final IndustryListFragment fragment;
	public final int page;

	public ListLoadCallback(IndustryListFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void onListLoaded(List list) {
		IndustryListFragment a = fragment;
		int page = this.page;
		a.springView.finishRefresh();
		// Page 0 is a refresh: old items are dropped, and the empty page shows only when nothing
		// came back; later pages append.
		if (page == 0) {
			a.adapter.items.clear();
			a.errorPage.showEmpty(list.isEmpty());
		}
		a.adapter.items.addAll(list);
		a.adapter.notifyDataSetChanged();
	}
}

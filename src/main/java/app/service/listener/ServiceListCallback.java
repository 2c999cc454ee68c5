/*
 * Applies a loaded page to ServiceCategoryFragment. It ends the SpringView refresh; on page 0 it
 * clears the list and shows the empty page only when items is empty; then it appends. An empty
 * later page leaves the empty page as it was.
 */
package app.service.listener;

import app.callback.ServicePageListener;

import java.util.List;

/** 服务列表回调 */
public final class ServiceListCallback implements ServicePageListener {
    public final ServiceCategoryFragment fragment;
    public final int page;

    public ServiceListCallback(ServiceCategoryFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onListLoaded(List items) {
        fragment.springView.finishRefresh();
        if (page == 0) {
            fragment.adapter.items.clear();
            fragment.errorPage.showEmpty(items.isEmpty());
        }
        fragment.adapter.items.addAll(items);
        fragment.adapter.notifyDataSetChanged();
    }
}

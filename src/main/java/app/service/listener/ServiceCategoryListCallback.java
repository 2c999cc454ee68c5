/*
 * Applies a loaded category page to the home fragment. It always finishes the refresh view first.
 * Page 0 clears the adapter before appending, while any other page only appends, and the adapter
 * is then redrawn.
 */
package app.service.listener;

import app.callback.ServiceCategoriesListener;

import java.util.List;

/** 服务列表回调 */
public final class ServiceCategoryListCallback implements ServiceCategoriesListener {
    public final HomeFragment fragment;
    public final int page;

    public ServiceCategoryListCallback(HomeFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onCategoriesLoaded(List items) {
        fragment.refreshView.finishRefresh();
        if (page == 0) {
            fragment.adapter.items.clear();
        }
        fragment.adapter.items.addAll(items);
        fragment.adapter.notifyDataSetChanged();
    }
}

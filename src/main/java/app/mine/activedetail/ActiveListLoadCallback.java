/*
 * Applies one page of the activity list to MyActiveActivity. It ends the refresh, and for page 0
 * clears the adapter and sets the empty page before appending the new items.
 */
package app.mine.activedetail;

import com.ralvebex.aifangjin.ui.mine.active.MyActiveActivity;

import java.util.List;

import app.callback.ActiveListListener;

public final class ActiveListLoadCallback implements ActiveListListener {
    public final MyActiveActivity activity;
    public final int page;

    @Override
    public final void onLoaded(List list) {
        MyActiveActivity activity = this.activity;
        int page = this.page;
        activity.springView.finishRefresh();
        if (page == 0) {
            activity.adapter.items.clear();
            // Only page 0 decides the empty state; an empty later page leaves it unchanged.
            activity.errorPage.showEmpty(list.isEmpty());
        }
        activity.adapter.items.addAll(list);
        activity.adapter.notifyDataSetChanged();
    }

    public ActiveListLoadCallback(MyActiveActivity activity, int i) {
        this.activity = activity;
        this.page = i;
    }
}

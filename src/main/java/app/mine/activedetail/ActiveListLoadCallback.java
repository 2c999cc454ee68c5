package app.mine.activedetail;

import com.ralvebex.aifangjin.ui.mine.active.MyActiveActivity;

import java.util.List;

import app.main.core.callback.ListLoadCallback;

public final class ActiveListLoadCallback implements ListLoadCallback {
    public final MyActiveActivity activity;
    public final int page;

    @Override
    public final void onLoaded(List list) {
        MyActiveActivity activity = this.activity;
        int page = this.page;
        activity.springView.g();
        if (page == 0) {
            activity.adapter.items.clear();
            activity.errorPage.show(list.isEmpty());
        }
        activity.adapter.items.addAll(list);
        activity.adapter.notifyDataSetChanged();
    }

    public ActiveListLoadCallback(MyActiveActivity activity, int i) {
        this.activity = activity;
        this.page = i;
    }
}

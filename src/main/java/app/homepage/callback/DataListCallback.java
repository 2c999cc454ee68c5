/*
 * Merges a page of list data into a HelpMeForwardFragment: offset 0 replaces the list, a larger
 * offset appends to it, and the empty view follows the final list size. The target must be a
 * HelpMeForwardFragment.GoodsListHolder, because onSuccess casts it to that type.
 */
package app.homepage.callback;

import android.view.View;

import com.ralvebex.aifangjin.bean.ResultBean;

import app.download.ResultCallback;
import app.ui.home.fragment.HelpMeForwardFragment;

import java.util.List;

/**
 * 请求监听
 */
public final class DataListCallback implements ResultCallback {

    public final DataListTarget target;

    public DataListCallback(DataListTarget target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object source, int c) {
        ResultBean result = (ResultBean) source;
        if (result.Err == 0) {
            List list = (List) result.Result;
            HelpMeForwardFragment.GoodsListHolder holder = (HelpMeForwardFragment.GoodsListHolder) target;
            if (list != null) {
                HelpMeForwardFragment fragment = holder.fragment;
                if (fragment.offset == 0) {
                    fragment.dataList.clear();
                }
                holder.fragment.dataList.addAll(list);
                holder.fragment.adapter.notifyDataSetChanged();
            } else {
                // A null list on a later page leaves the loaded rows untouched. On the first page
                // it clears them, so stale rows disappear.
                HelpMeForwardFragment fragment = holder.fragment;
                if (fragment.offset == 0) {
                    fragment.dataList.clear();
                    holder.fragment.adapter.notifyDataSetChanged();
                }
            }
            // 列表为空时显示空视图
            HelpMeForwardFragment fragment = holder.fragment;
            // This is checked after the merge, so appending an empty page to 5 rows still hides
            // the empty view.
            if (fragment.dataList.size() > 0) {
                fragment.emptyView.setVisibility(View.GONE);
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, int c) {

    }
}

/*
 * Merges one page of customer rows into AccessRecordsDetailActivity, which it reaches by casting
 * view to AccessRecordsDetailRef. An offset of 0 marks the first page, and that reply replaces the
 * list; later pages are appended. After every reply with Err 0, the empty view is shown only when
 * the merged list is empty.
 */
package app.homepage.callback;

import android.view.View;

import app.download.ResultCallback;
import app.homepage.listener.AccessRecordsDetailRef;

import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.homepage.activity.AccessRecordsDetailActivity;

import java.util.List;

public final class AccessRecordsDetailListCallback implements ResultCallback {
    public final AccessRecordsDetailView view;

    public AccessRecordsDetailListCallback(AccessRecordsDetailView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean data = (ResultBean) result;

        if (data.Err == 0) {
            List list = (List) data.Result;
            AccessRecordsDetailRef ref = (AccessRecordsDetailRef) view;
            AccessRecordsDetailActivity activity = ref.activity;
            // 第一页时先清空旧数据
            if (list != null) {
                if (activity.offset == 0) {
                    activity.customers.clear();
                }
                activity.customers.addAll(list);
                activity.adapter.notifyDataSetChanged();
            } else {
                // A null page on a later page leaves the list as it is. On the first page it still
                // empties the list, so a reload that returns no data ends with the empty view
                // showing.
                if (activity.offset == 0) {
                    activity.customers.clear();
                    activity.adapter.notifyDataSetChanged();
                }
            }
            if (activity.customers.size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

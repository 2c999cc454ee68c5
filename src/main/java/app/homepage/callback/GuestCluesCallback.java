/*
 * Refreshes the guest clues screen. Case 0 stores a visit summary on GuestCluesActivity and its
 * summary adapter. Case 1 runs after a profile response: it resets the visible range, requests a
 * new summary and refreshes both child fragments. The view must be a GuestCluesActivity, since
 * both cases cast it.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.bean.VisitSummaryBean;
import com.ralvebex.aifangjin.ui.homepage.activity.GuestCluesActivity;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.download.ResultCallback;
import app.home.adapter.VisitSummaryAdapter;
import app.ui.home.fragment.AccessRecordsFragment;

/**
 * 请求监听
 */
public class GuestCluesCallback implements ResultCallback {

    public BaseActivity api;
    public GuestCluesHolder view;

    public GuestCluesCallback(BaseActivity api, GuestCluesHolder view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void onSuccess(Object source, int c) {
        switch (c) {
            case 0: {
                ResultBean result = (ResultBean) source;
                if (result.Err == 0) {
                    VisitSummaryBean bean = (VisitSummaryBean) result.Result;
                    GuestCluesActivity activity = (GuestCluesActivity) view;
                    activity.visit = bean;
                    VisitSummaryAdapter adapter = activity.summaryAdapter;
                    // The adapter receives the same bean as the activity, so both refer to one
                    // summary object.
                    adapter.summary = bean;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                ResultBean result = (ResultBean) source;
                if (result.Err == 0) {
                    ProfileBean profile = (ProfileBean) result.Result;
                    GuestCluesActivity activity = (GuestCluesActivity) view;
                    // visibleRange is reset before it is copied to the records fragment. Reversing
                    // these steps would refresh with the old range.
                    activity.visibleRange = 0;
                    // 重新请求访问总结并刷新两个列表
                    GuestCluesCallback callback = activity.guestCluesCallback;
                    // The summary request goes through the activity's own guestCluesCallback with
                    // code 0. Its response therefore lands in case 0 of that instance, which need
                    // not be this one.
                    b.v.t.request(callback.api, true, 0, ApiClient.apiService.getVisitSummary(0), callback);
                    AccessRecordsFragment recordsFragment = activity.accessRecordsFragment;
                    recordsFragment.visibleRange = activity.visibleRange;
                    recordsFragment.refresh();
                    // The forward fragment is refreshed without a range value; only the records
                    // fragment receives visibleRange.
                    activity.helpMeForwardFragment.refresh();
                }
                break;
            }
        }
    }

    /**
     * Failures leave the summary and fragments as they were.
     */
    @Override
    public void onFailure(Throwable e, int c) {

    }

    /**
     * 数据刷新接口
     */
    public interface GuestCluesHolder {
    }
}

package app.homepage.callback;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.homepage.activity.AcquisitionPostersActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.AcquisitionPostersActivity.PosterView;

import java.util.List;

/**
 * Fills the activity's poster list page by page. view must be a PosterView.
 */
public final class AcquisitionPostersListCallback implements ResultCallback {
    public final AcquisitionPostersView view;

    public AcquisitionPostersListCallback(AcquisitionPostersView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            List list = (List) bean.Result;
            PosterView posterView = (PosterView) view;
            AcquisitionPostersActivity activity = posterView.this$0;
            // 第一页时先清空旧数据
            if (list != null) {
                if (activity.page == 0) {
                    activity.posterList.clear();
                }
                activity.posterList.addAll(list);
                activity.posterAdapter.a.a();
            } else {
                // A null Result on page 0 empties the list. On later pages the existing posters
                // stay.
                if (activity.page == 0) {
                    activity.posterList.clear();
                    activity.posterAdapter.a.a();
                }
            }
            // The empty view follows the merged list size, not the size of this page.
            if (activity.posterList.size() > 0) {
                activity.emptyView.setVisibility(8);
            } else {
                activity.emptyView.setVisibility(0);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

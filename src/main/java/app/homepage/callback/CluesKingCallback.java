/*
 * Handles the visible-range response for the clues ranking screen. On Err 0 it points the
 * CluesKingActivity at the parent range, retitles the screen and reloads the ranking. The target
 * must be a CluesKingRef, because onSuccess casts it to that type.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.ResVisibleRangeBean;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.bean.VisibleRangeBean;
import com.ralvebex.aifangjin.ui.homepage.activity.CluesKingActivity;

import app.download.ResultCallback;
import app.homepage.listener.CluesKingRef;

/**
 * 数据线索监听
 */
public final class CluesKingCallback implements ResultCallback {

    public final CluesKingTarget target;

    public CluesKingCallback(CluesKingTarget target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object source, int c) {
        ResultBean result = (ResultBean) source;
        if (result.Err == 0) {
            ResVisibleRangeBean range = (ResVisibleRangeBean) result.Result;
            CluesKingRef ref = (CluesKingRef) target;
            CluesKingActivity activity = ref.activity;
            // pageOffset and visibleRangeId are set before loadRanks so that the load uses the
            // parent range. range.Parent must be non-null.
            activity.pageOffset = 0;
            VisibleRangeBean parent = range.Parent;
            activity.visibleRangeId = parent.Id;
            String name = parent.Name;
            // The title is the parent range name followed by a fixed suffix.
            ref.activity.mainTitle.setTitle(name + "\u7ebf\u7d22\u738b");
            ref.activity.viewAllButton.setText("\u67e5\u770b\u5168\u90e8\u7ebf\u7d22");
            ref.activity.loadRanks();
        }
    }

    /**
     * Failures are ignored, so the screen keeps its previous range and title.
     */
    @Override
    public void onFailure(Throwable e, int c) {

    }
}

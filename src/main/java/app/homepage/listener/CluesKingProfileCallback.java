package app.homepage.listener;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.ui.homepage.activity.CluesKingActivity;

import app.homepage.callback.ProfileDetailListener;

/**
 * Ranks the user's own visible range: it becomes the range and title, then the first page loads.
 */
public class CluesKingProfileCallback implements ProfileDetailListener {
    public final CluesKingActivity activity;

    public CluesKingProfileCallback(CluesKingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProfileLoaded(ProfileBean bean) {
        activity.visibleRangeId = bean.VisibleRange.Id;
        activity.rangeName = bean.VisibleRange.Name;
        activity.mainTitle.setTitle(activity.rangeName + "线索王");
        activity.pageOffset = 0;
        activity.loadRanks();
    }
}

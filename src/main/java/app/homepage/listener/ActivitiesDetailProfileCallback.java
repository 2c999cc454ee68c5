package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.ui.homepage.activity.ActivitiesDetailActivity;

import app.homepage.callback.ProfileDetailListener;
import b.v.t;

/**
 * Fills the agent card at the bottom of the activity detail.
 */
public class ActivitiesDetailProfileCallback implements ProfileDetailListener {
    public final ActivitiesDetailActivity activity;

    public ActivitiesDetailProfileCallback(ActivitiesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProfileLoaded(ProfileBean bean) {
        activity.profile = bean;
        t.loadImage(activity.avatarView, bean.Avatar, 0, 0);
        activity.nicknameText.setText(bean.Name);
        // As on the housing detail, a hidden position hides its text.
        if (bean.IsVisblePosition == 1) {
            activity.jobText.setVisibility(View.GONE);
        } else {
            activity.jobText.setVisibility(View.VISIBLE);
            activity.jobText.setText(bean.Position);
        }
        activity.phoneText.setText(bean.Mobile);
        activity.starView.setStar(bean.StarPoint);
    }
}

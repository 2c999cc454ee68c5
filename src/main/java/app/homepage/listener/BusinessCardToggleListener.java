package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.ui.homepage.activity.ActivitiesDetailActivity;

/**
 * Flips whether the user's card is hidden in the shared link, as on the housing detail.
 */
public final class BusinessCardToggleListener implements View.OnClickListener {
    public final ActivitiesDetailActivity activity;

    public BusinessCardToggleListener(ActivitiesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.callButton.setImageResource(activity.cardHidden ? 2131558424 : 2131558423);
        activity.cardHidden = !activity.cardHidden;
    }
}

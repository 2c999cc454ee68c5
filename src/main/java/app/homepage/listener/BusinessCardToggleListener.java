package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.R;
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
        activity.callButton.setImageResource(activity.cardHidden ? R.mipmap.card_toggle_hide : R.mipmap.card_toggle_show);
        activity.cardHidden = !activity.cardHidden;
    }
}

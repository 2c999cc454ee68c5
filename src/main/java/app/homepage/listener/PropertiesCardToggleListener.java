/*
 * Flips whether the business card is shown on the property detail screen. Each click swaps
 * callButton's image and the toggle text, then inverts cardHidden.
 */
package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;

public final class PropertiesCardToggleListener implements View.OnClickListener {
	public final PropertiesDetailActivity activity;

	/**
	 * Invoked when a control/menu item that has this object as its listener is clicked.
	 */
	@Override
	public final void onClick(final android.view.View view){
		PropertiesDetailActivity activity = this.activity;
		// The labels name the next action. When the card is hidden, the hide-card icon and text
		// are set, because the flip below makes the card shown.
		if (activity.cardHidden) {
			activity.callButton.setImageResource(R.mipmap.card_toggle_hide);
			activity.cardToggleText.setText("隐藏名片");
		} else {
			activity.callButton.setImageResource(R.mipmap.card_toggle_show);
			activity.cardToggleText.setText("显示名片");
		}
		// cardHidden is also read by PropertiesShareCallback, which passes its inverse into the
		// shared link.
		activity.cardHidden = !activity.cardHidden;
	}

	public PropertiesCardToggleListener(PropertiesDetailActivity activity) {
		this.activity = activity;
	}
}

/*
 * Opens the in-app web page for one property ad. A click starts the H5 screen with the ad's
 * LinkUrl under the linkUrl extra.
 */
package app.homepage.listener;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.bean.PropertiesAdBean;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;
import com.ralvebex.aifangjin.ui.main.H5Activity;

public final class PropertiesAdClickListener implements View.OnClickListener {
	public final PropertiesDetailActivity activity;
	/**
	 * This is fixed at construction, so each ad view needs its own listener instance.
	 */
	public final PropertiesAdBean ad;

	/**
	 * Invoked when a control/menu item that has this object as its listener is clicked.
	 */
	@Override
	public final void onClick(final android.view.View view){
		PropertiesDetailActivity activity = this.activity;
		PropertiesAdBean ad = this.ad;
		// A null LinkUrl is still put as the extra. The key linkUrl has to match what the H5
		// screen reads.
		activity.startActivity(new Intent(activity.activity, H5Activity.class).putExtra("linkUrl", ad.LinkUrl));
	}

	public PropertiesAdClickListener(PropertiesDetailActivity activity, PropertiesAdBean ad) {
		this.activity = activity;
		this.ad = ad;
	}
}

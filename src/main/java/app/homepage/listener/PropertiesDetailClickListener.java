/*
 * Each click opens a cancelable share option dialog on the property detail screen, with the
 * selection passed to a PropertiesShareDispatcher bound to this activity.
 */
package app.homepage.listener;

import android.view.View;

import app.dialog.ShareOptionDialog;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;

public final class PropertiesDetailClickListener implements View.OnClickListener {
	public final PropertiesDetailActivity activity;

	/**
	 * Invoked when a control/menu item that has this object as its listener is clicked.
	 */
	@Override
	public final void onClick(final android.view.View view){
		PropertiesDetailActivity activity = this.activity;
		// The dialog takes ShareOptionDialog's ThreeOptionOptions. A fresh config, dispatcher and
		// dialog are made on every click.
		ShareOptionDialog.ThreeOptionOptions config = new ShareOptionDialog.ThreeOptionOptions();
		config.callback = new PropertiesShareDispatcher(activity);
		config.cancelable = true;
		new ShareOptionDialog(activity, config).show();
	}

	public PropertiesDetailClickListener(PropertiesDetailActivity activity) {
		this.activity = activity;
	}
}

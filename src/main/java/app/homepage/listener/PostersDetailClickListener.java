/*
 * Each click on the bound view opens a cancelable two-option dialog on the posters detail screen,
 * with the choice handed to a PostersPermissionHandler for this activity.
 */
package app.homepage.listener;

import android.view.View;

import app.dialog.TwoOptionDialog;
import com.ralvebex.aifangjin.ui.homepage.activity.PostersDetailActivity;

public final class PostersDetailClickListener implements View.OnClickListener {
	public final PostersDetailActivity activity;

	/**
	 * Invoked when a control/menu item that has this object as its listener is clicked.
	 */
	@Override
	public final void onClick(final android.view.View view){
		PostersDetailActivity activity = this.activity;
		TwoOptionDialog.TwoOptionOptions config = new TwoOptionDialog.TwoOptionOptions();
		// A new handler and dialog are built on every click, so no choice state carries over
		// between taps.
		config.callback = new PostersPermissionHandler(activity);
		config.cancelable = true;
		new TwoOptionDialog(activity, config).show();
	}

	public PostersDetailClickListener(PostersDetailActivity activity) {
		this.activity = activity;
	}
}

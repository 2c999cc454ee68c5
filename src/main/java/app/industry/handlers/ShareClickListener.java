/*
 * Opens the three-option share dialog from the detail screen, with a ShareOptionListener bound to
 * the same activity.
 */
package app.industry.handlers;

import android.view.View;

import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;

import app.dialog.ShareOptionDialog;

/** Click listener that opens the share dialog. */
public final class ShareClickListener implements View.OnClickListener {

	public final IndustryDetailActivity activity;

	public ShareClickListener(IndustryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IndustryDetailActivity a = activity;
		// Both must be loaded first, since the share options read their fields without null
		// checks.
		if (a.information == null || a.profile == null) return;

		ShareOptionDialog.ThreeOptionOptions options = new ShareOptionDialog.ThreeOptionOptions();
		options.callback = new ShareOptionListener(a);
		new ShareOptionDialog(a.activity, options).show();
	}
}

/*
 * Fills the detail screen once an information record arrives. It keeps the record on the activity,
 * where the share handlers read it, then reveals the scroll view and writes the name, counts and
 * description into the text views.
 */
package app.industry.handlers;

import android.view.View;

import com.ralvebex.aifangjin.bean.InformationBean;
import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;

import app.callback.InformationListener;

/** Callback for industry detail loaded. */
public final class DetailLoadedCallback implements InformationListener {

	public final IndustryDetailActivity activity;

	public DetailLoadedCallback(IndustryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDetailLoaded(InformationBean detail) {
		IndustryDetailActivity a = activity;
		// A null detail leaves the screen hidden and information unset, so the share click does
		// nothing.
		if (detail == null) return;
		a.information = detail;
		a.scrollView.setVisibility(View.VISIBLE);
		a.titleView.setText(detail.Name);
		a.dateView.setText(detail.ReadCount + "");
		a.summaryView.setText(detail.ShareCount + "");
		a.contentView.setText(detail.Description);
		if (detail.Images != null) {
			a.adapter.images.addAll(detail.Images);
			a.adapter.notifyDataSetChanged();
		}
	}
}

package app.industry.handlers;

import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;

import app.dialog.ShareOptionDialog;
import app.media.PermissionHelper;
import app.media.Permissions;

import b.v.t;

/** Listener for share dialog option selection. */
public final class ShareOptionListener implements ShareOptionDialog.OptionSelectListener {

	public final IndustryDetailActivity activity;

	public ShareOptionListener(IndustryDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Options 0 and 1 pass the cover URL to t.loadBitmap with a WeChatShareCallback for that option. Any
	 * higher option first requests read/write permission, then builds the poster.
	 */
	@Override
	public void onSelect(int option) {
		IndustryDetailActivity a = activity;
		if (option < 2) {
			t.loadBitmap(a.activity, a.information.CoverUrl, new WeChatShareCallback(a, option));
		} else {
			PermissionHelper helper = PermissionHelper.INSTANCE;
			PermissionHelper.PermissionRequest request = new PermissionHelper.PermissionRequest();
			request.addPermissions(new String[][]{Permissions.READ_WRITE_PERMISSIONS});
			request.callback = new PosterCreateCallback(a);
			helper.request(request);
		}
	}
}

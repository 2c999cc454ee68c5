/*
 * When an option in the two-option dialog is chosen, asks PermissionX for storage read and write
 * access and passes the chosen position to PostersShareCallback, which handles the result.
 */
package app.homepage.listener;

import android.Manifest;

import com.ralvebex.aifangjin.ui.homepage.activity.PostersDetailActivity;

import app.dialog.TwoOptionDialog.TwoOptionListener;
import com.permissionx.guolindev.PermissionX;

/**
 * 海报详情分享权限处理器
 */
public class PostersPermissionHandler implements TwoOptionListener {
	public final PostersDetailActivity activity;
	public PostersPermissionHandler(PostersDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int position) {
		int defaultId = PostersDetailActivity.defaultId;
		// Only the two storage permissions are requested.
		PermissionX.init(activity).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.request(new PostersShareCallback(activity,position));
	}
}

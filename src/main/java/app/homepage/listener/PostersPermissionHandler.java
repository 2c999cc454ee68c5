package app.homepage.listener;

import android.Manifest;
import android.os.Build;

import com.ralvebex.aifangjin.ui.homepage.activity.PostersDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dialog.TwoOptionDialog.TwoOptionListener;
import e.l.a.b.g_2;

/**
 * 海报详情分享权限处理器
 */
public class PostersPermissionHandler implements TwoOptionListener {
	/**
	 * The share position is handed on unchanged to PostersShareCallback, which runs after the
	 * permission request finishes.
	 */
	public final PostersDetailActivity activity;
	public PostersPermissionHandler(PostersDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int position) {
		int defaultId = PostersDetailActivity.defaultId;
		// Only the two storage permissions are requested. The HashSet drops duplicates and keeps
		// no order.
		List<String> list=new ArrayList<>(Arrays.asList( Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
		Set<String> permissionList = new HashSet<>(list);
		Set<String> failedList = new HashSet<>();
		boolean needBackgroundHandle = false;
		if (permissionList.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
			int sdkInt = Build.VERSION.SDK_INT;
			int appTarget = activity.getApplicationInfo().targetSdkVersion;
			if (sdkInt >= 30 && appTarget >= 30) {
				needBackgroundHandle = true;
				permissionList.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
			} else if (sdkInt < 29) {
				permissionList.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
				failedList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
			}
		}
		g_2 permissionRequest = new g_2(activity, permissionList, needBackgroundHandle, failedList);
		permissionRequest.b(new PostersShareCallback(activity,position));
	}
}

package app.homepage.listener;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dialog.ThreeOptionDialog2.OptionSelectListener;
import b.v.t;
import e.l.a.b.g_2;

/**
 * 详情分享分发监听
 */
public class PropertiesShareDispatcher implements OptionSelectListener {
	public final PropertiesDetailActivity activity;
	//构造器
	public PropertiesShareDispatcher(PropertiesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int position) {
		PropertiesDetailActivity activity = this.activity;
		// Sharing needs both housing and profile to be loaded. Until then every option is ignored.
		if (activity.housing == null || activity.profile == null) return;
		switch (position) {
			// Options 0 and 1 both pass the cover URL to t.p0, and position goes to
			// PropertiesShareCallback so the two cases stay distinct.
			case 0:
			case 1:
				Activity hostActivity=activity.activity;
				RecommendedHousingBean housing = activity.housing;
				t.p0(hostActivity, housing.CoverUrl, new PropertiesShareCallback(activity, position));
				break;
			// Option 2 makes a poster, which needs storage read and write first.
			// PropertiesPosterCallback builds it only once both are granted.
			case 2:
				//制作海报功能 目的是生成图片然后分享
				PropertiesPosterCallback callback = new PropertiesPosterCallback(activity);
				List<String> list=new ArrayList<>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
				Set<String> permissionList = new HashSet<>(list);
				Set<String> failedList = new HashSet<>();
				boolean needBackgroundHandle = false;
				if (permissionList.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
					//定位授权判断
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
				permissionRequest.b(callback);
				break;
			// Any other position is ignored.
			default:
				break;
		}
	}
}

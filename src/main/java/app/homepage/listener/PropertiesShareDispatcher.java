/*
 * Dispatches a share option on the property detail screen. Options 0 and 1 load the cover bitmap
 * for PropertiesShareCallback. Option 2 requests storage permissions and builds a poster in
 * PropertiesPosterCallback. Any other position does nothing.
 */
package app.homepage.listener;

import android.Manifest;
import android.app.Activity;

import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;

import app.dialog.ShareOptionDialog.OptionSelectListener;
import b.v.t;
import com.permissionx.guolindev.PermissionX;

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
		// Nothing is shared until both housing and profile are loaded; PropertiesProfileCallback
		// is what sets profile.
		if (activity.housing == null || activity.profile == null) return;
		switch (position) {
			// Options 0 and 1 both pass the cover URL to t.loadBitmap, and position goes to
			// PropertiesShareCallback so the two cases stay distinct.
			case 0:
			case 1:
				Activity hostActivity=activity.activity;
				RecommendedHousingBean housing = activity.housing;
				t.loadBitmap(hostActivity, housing.CoverUrl, new PropertiesShareCallback(activity, position));
				break;
			case 2:
				//制作海报功能 目的是生成图片然后分享
				PropertiesPosterCallback callback = new PropertiesPosterCallback(activity);
				// PermissionX is initialised with the detail activity itself, while loadBitmap
				// above receives the activity's activity field.
				PermissionX.init(activity).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(callback);
				break;
			default:
				break;
		}
	}
}

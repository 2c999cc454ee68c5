/*
 * Sets the GoodPropertiesActivity header's visibility from received settings. A DisablePost value
 * of 0 makes it visible, and any other value sets it to GONE.
 */
package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.bean.RefSettingsBean;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;

import app.callback.RefSettingsListener;

/**
 * 设置回调
 */
public final class GoodPropertiesSettingsCallback implements RefSettingsListener {
	public final GoodPropertiesActivity activity;
	//构造器
	public GoodPropertiesSettingsCallback(GoodPropertiesActivity activity) {
		this.activity = activity;
	}
	//设置回调
	@Override
	public final void onSettingsReceived(RefSettingsBean settings) {
		// A null settings object leaves the header's current visibility unchanged.
		if (settings != null){
			if (settings.DisablePost == 0) {
				activity.headerView.setVisibility(View.VISIBLE);
			} else {
				activity.headerView.setVisibility(View.GONE);
			}
		}
	}
}

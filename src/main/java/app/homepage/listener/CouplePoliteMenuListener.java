/*
 * Maps a menu index to a screen started from the CouplePoliteActivity reached through the holder:
 * 0 opens GoodPropertiesActivity, 1 opens SendActivity, 2 opens SettingActivity.
 */
package app.homepage.listener;

import android.content.Intent;

import com.ralvebex.aifangjin.ui.homepage.activity.CouplePoliteActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;
import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;
import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.base.BaseActivity;
import app.dialog.BindWechatDialog.BindWechatCallback;

/**
 * 监听跳转
 */
public class CouplePoliteMenuListener implements BindWechatCallback {
	public final CouplePoliteHolder holder;
	//构造器
	public CouplePoliteMenuListener(CouplePoliteHolder holder) {
		this.holder = holder;
	}
	@Override
	public void onMenuItemClick(int index) {
		int defaultId = CouplePoliteActivity.DEFAULT_ID;
		// The Intent's context is the activity's activity field, but startActivity is called on
		// the CouplePoliteActivity itself.
		BaseActivity activity = holder.activity.activity;
		// Any index other than 0, 1 or 2 starts nothing.
		if (index == 0) {
			Intent intent = new Intent(activity, GoodPropertiesActivity.class);
			holder.activity.startActivity(intent);
		} else if (index == 1) {
			Intent intent= new Intent(activity, SendActivity.class);
			holder.activity.startActivity(intent);
		} else if (index == 2) {
			Intent intent = new Intent(activity, SettingActivity.class);
			holder.activity.startActivity(intent);
		}
	}
}

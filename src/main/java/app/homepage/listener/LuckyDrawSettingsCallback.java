/*
 * Uses received settings to decide whether posting is open from the lucky draw screen. A
 * DisablePost value of 0 starts SendActivity, and any other value shows a toast saying posting is
 * closed.
 */
package app.homepage.listener;

import android.content.Intent;

import com.ralvebex.aifangjin.bean.RefSettingsBean;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;
import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.callback.RefSettingsListener;
import b.v.t;

/**
 * 设置回调
 */
public final class LuckyDrawSettingsCallback implements RefSettingsListener {
	public final LuckyDrawActivity activity;

	public LuckyDrawSettingsCallback(LuckyDrawActivity activity) {	//构造器
		this.activity = activity;
	}
	@Override
	public final void onSettingsReceived(RefSettingsBean ss) {
		// A null settings object leads to neither navigation nor a toast.
		if (ss != null) {
			if (ss.DisablePost == 0) {
				activity.startActivity(new Intent(activity.activity, SendActivity.class));
			} else {
				t.toast("发布功能已关闭，无法发布");
			}
		}
	}
}

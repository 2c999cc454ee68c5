/*
 * On click, starts SendActivity from GoodPropertiesActivity, using the activity's activity field
 * as the Intent context.
 */
package app.homepage.listener;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;
import com.ralvebex.aifangjin.ui.send.SendActivity;

/**
 *  发送点击
 */
public final class GoodPropertiesSendClickListener implements View.OnClickListener {
	public final GoodPropertiesActivity activity;
	//构造器
	public GoodPropertiesSendClickListener(GoodPropertiesActivity activity) {
		this.activity = activity;
	}
	//点击跳转到发布页面
	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, SendActivity.class));
	}
}

/*
 * Handles the sign-in button. When activity.allSignedIn is true it opens LuckyDrawActivity and
 * closes the current screen. Otherwise it sends a signInGift request whose response is delivered
 * back to this activity.
 */
package app.homepage.listener;

import android.content.Intent;
import android.view.View;

import com.ralvebex.aifangjin.ui.homepage.activity.CouplePoliteActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import app.download.ApiClient;
import app.homepage.callback.SignInGiftCallback;
import app.homepage.listener.CouplePoliteCallbackListener;
import b.v.t;

/**
 * 按钮点击监听
 */
public final class CouplePoliteClickListener implements View.OnClickListener {
	public final CouplePoliteActivity activity;
	public CouplePoliteClickListener(CouplePoliteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// finish() after startActivity removes this screen, so pressing back on the draw page does
		// not return here.
		if(activity.allSignedIn){
			//如果领取完成，则跳转到抽奖页面
			Intent intent=new Intent(activity,LuckyDrawActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}else{
			// Each click builds a new listener and callback pair, so every request carries its own
			// callback instance.
			CouplePoliteCallbackListener dialogListener = new CouplePoliteCallbackListener(this.activity);
			SignInGiftCallback callback2 = new SignInGiftCallback(dialogListener);
			// Otherwise the response goes through SignInGiftCallback to a listener bound to
			// this activity.
			t.request(activity.activity, true, 0, ApiClient.apiService.signInGift(), callback2);
		}
	}
}

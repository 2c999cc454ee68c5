/*
 * Starts a lottery draw on click. The draw button is made unclickable and shows a loading image. A
 * JSON body holding the activity's bonusCount under "Bonus" is then sent through startLottery, and
 * LuckyDrawStartCallback handles the reply through a LuckyDrawRef holder.
 */
package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import java.util.HashMap;

import app.download.ApiClient;
import app.homepage.callback.LuckyDrawStartCallback;
import b.v.t;
import com.google.gson.Gson;

/**
 *  抽奖按钮点击监听
 */
public final class LuckyDrawClickListener implements View.OnClickListener {
	public final LuckyDrawActivity activity;
	//构造器
	public LuckyDrawClickListener(LuckyDrawActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		// Turning off clicks before sending means a second tap cannot start another draw while
		// this request is pending.
		activity.drawButton.setClickable(false);
		activity.drawButton.setImageResource(R.mipmap.broker_order_loading);
		LuckyDrawRef holder1 = new LuckyDrawRef(this.activity);
		LuckyDrawStartCallback callback2 = new LuckyDrawStartCallback(holder1);
		HashMap<String, Object> map = new HashMap<>();
		map.put("Bonus", activity.bonusCount);
		t.request(activity.activity, false, 0, ApiClient.apiService.startLottery(ApiClient.toJsonBody(new Gson().toJson(map))), callback2);
	}
}

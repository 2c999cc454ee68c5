/*
 * Receives the user profile for the lucky-draw screen and keeps only its WeixinId, storing it on
 * the activity as wechatOpenId.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import app.homepage.callback.ProfileListener;

public class LuckyDrawProfileCallback implements ProfileListener {
    public final LuckyDrawActivity activity;

    public LuckyDrawProfileCallback(LuckyDrawActivity luckyDrawActivity) {
        this.activity = luckyDrawActivity;
    }

    @Override
    public void showProfile(ProfileBean profileBean) {
        // profileBean must not be null here.
        activity.wechatOpenId = profileBean.WeixinId;
    }
}

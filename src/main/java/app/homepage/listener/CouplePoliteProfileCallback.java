/*
 * Receives a loaded profile and copies only its WeixinId into the CouplePoliteActivity's dateText
 * field. Nothing else in the bean is read.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.ui.homepage.activity.CouplePoliteActivity;

import app.homepage.callback.ProfileListener;

/**
 * 用户信息回调
 */
public class CouplePoliteProfileCallback implements ProfileListener {
    public final CouplePoliteActivity activity;

    public CouplePoliteProfileCallback(CouplePoliteActivity activity){
        this.activity=activity;
    }
	@Override
	public void showProfile(ProfileBean bean) {
        this.activity.dateText = bean.WeixinId;//微信号
	}
}

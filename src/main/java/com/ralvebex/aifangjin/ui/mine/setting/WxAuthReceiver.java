/*
 * Handles the WeChat authorization broadcast for the settings screen. It takes the authorization
 * code from the intent, builds the access-token request URL around that code and sends the
 * request. Failures come back through a WxAuthFailCallback, which shows a toast.
 */
package com.ralvebex.aifangjin.ui.mine.setting;

import android.content.Intent;

import b.v.t;

import app.callback.WxLoginCallback;
import app.download.ApiClient;
import app.media.BaseReceiver;
import app.util.ImageLoader;

public class WxAuthReceiver extends BaseReceiver {
    public final SettingActivity settingActivity;

    public WxAuthReceiver(SettingActivity settingActivity) {
        super();
        this.settingActivity = settingActivity;
    }

    @Override
    public void onReceiveAction(String action, Intent intent) {
        // Broadcasts with any other action are ignored.
        if(action.equals("com.ralvebex.aifangjin.wxAuth")){
            String code = intent.getStringExtra("code");
            // A fresh fail callback is made for each broadcast, and it keeps the link back to this
            // receiver's settings activity.
            WxAuthFailCallback wxAuthFailCallback = new WxAuthFailCallback(this);
            String url = ImageLoader.surround("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=", code, "&grant_type=authorization_code");
            t.request(null, false, 0, ApiClient.apiService.fetchWxAccessToken(url), new WxLoginCallback(wxAuthFailCallback));
        }
    }
}

/*
 * Runs WeChat sign-in as a chain: an access-token response is checked, user info is fetched with
 * its token and openid, and a ReqWxBinding built from that info goes to the bindAccount call,
 * whose result reaches a WechatBindCallback through WechatBindErrCodeCallback. Failures in the
 * token or user-info steps all end in target.onWxAuthFailed(), whether the cause is a nonzero
 * errcode, an empty token or openid, or a failed request.
 */
package app.callback;

import app.util.ImageLoader;

import android.text.TextUtils;

import app.download.ApiClient;
import app.download.ResultCallback;
import app.base.BaseActivity;
import app.mine.setting.handler.WechatBindCallback;
import com.google.gson.Gson;
import com.ralvebex.aifangjin.bean.ReqWxBinding;
import com.ralvebex.aifangjin.bean.WxAccessToken;
import com.ralvebex.aifangjin.bean.WxUserInfo;
import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;
import com.ralvebex.aifangjin.ui.mine.setting.WxAuthFailCallback;

public final class WxLoginCallback implements ResultCallback {
    /**
     * Must be a WxAuthFailCallback; the bind step reaches its SettingActivity through its
     * receiver.
     */
    public final WxBindingListener target;
    public WxLoginCallback (WxBindingListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        WxAccessToken resBean = (WxAccessToken) response;
        // Both a zero errcode and a non-empty access_token are needed; if either is missing, the
        // flow goes straight to onWxAuthFailed.
        if (resBean.errcode == 0 && !TextUtils.isEmpty(resBean.access_token)) {

            String url = ImageLoader.wrapText("https://api.weixin.qq.com/sns/userinfo?access_token=")
                .append(resBean.access_token).append("&openid=").append(resBean.openid).toString();

            // The anonymous callback below handles the user-info response, and its outcome decides
            // whether binding starts.
            b.v.t.request(null,false,0,ApiClient.apiService.fetchWxUserInfo(url),
                    new ResultCallback() {
                        @Override
                        public void onSuccess(Object response, int id) {
                            WxUserInfo wxUserInfo = (WxUserInfo) response;
                            // An empty openid counts as failure even when errcode is 0.
                            if(wxUserInfo.errcode == 0 && !TextUtils.isEmpty(wxUserInfo.openid)) {
                                // bind the WeChat account using the fetched user info
                                SettingActivity settingActivity = ((WxAuthFailCallback) target).receiver.settingActivity;
                                // AccountId takes unionid, not openid; openid only gates this
                                // branch.
                                ReqWxBinding binding = new ReqWxBinding();
                                binding.AccountId = wxUserInfo.unionid;
                                binding.Nickname = wxUserInfo.nickname;
                                binding.AvatarUrl = wxUserInfo.headimgurl;
                                binding.Type = "wechat";
                                // The host activity comes from the SettingActivity reached through
                                // the target's receiver.
                                BaseActivity host = settingActivity.activity;
                                WechatBindCallback bindCallback = new WechatBindCallback(settingActivity, binding);
                                // From here on, outcomes go to WechatBindCallback via
                                // WechatBindErrCodeCallback rather than to onWxAuthFailed; the
                                // binding is serialized to JSON with Gson to form the body.
                                b.v.t.request(host, true, 0,
                                        ApiClient.apiService.bindAccount(ApiClient.toJsonBody(new Gson().toJson(binding))),
                                        new WechatBindErrCodeCallback(bindCallback));

                            } else {
                                target.onWxAuthFailed();
                            }

                        }

                        @Override
                        public void onFailure(Throwable e, int id) {
                            target.onWxAuthFailed();
                        }
                    });

        } else {
            target.onWxAuthFailed();
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        target.onWxAuthFailed();
    }

}

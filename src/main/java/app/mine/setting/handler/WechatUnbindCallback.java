/*
 * After an unbind with code 0, clears the WeChat fields of the saved profile, redraws the settings
 * list and shows a toast. Any other code does nothing here.
 */
package app.mine.setting.handler;

import b.v.t;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;

import app.callback.DetailListener;

/*
  解除微信绑定回调
 */
public final class WechatUnbindCallback implements DetailListener {

    public final SettingActivity activity;

    public WechatUnbindCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnbindResult(int errCode) {
        if (0 == errCode) {
            ProfileBean bean = t.getProfile();
            // Empty strings, not null, are written into all three fields.
            bean.WeixinId = "";
            bean.WechatNickname = "";
            bean.WechatAvatar = "";
            t.saveProfile(bean);
            // The list is redrawn only after the cleared profile has been passed to t.saveProfile.
            this.activity.settingAdapter.notifyDataSetChanged();
            this.activity.showToast("已解绑");
        }
    }
}

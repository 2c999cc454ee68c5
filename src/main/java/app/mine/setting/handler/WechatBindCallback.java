/*
 * Applies the result of binding a WeChat account. On code 0 the binding's fields are written into
 * the profile and refresh events are posted; code 5 and every other code only show a toast.
 */
package app.mine.setting.handler;

import b.v.t;

import com.ralvebex.aifangjin.bean.BonusEven;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.RentalEven;
import com.ralvebex.aifangjin.bean.ReqWxBinding;
import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;

import app.callback.BaseCallback;

/*
  微信绑定回调
 */
public final class WechatBindCallback implements BaseCallback {

    public final SettingActivity activity;

    public final ReqWxBinding binding;

    public WechatBindCallback(SettingActivity activity, ReqWxBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onBindResult(int errCode) {
        if (errCode == 0) {
            // AccountId, Nickname and AvatarUrl are copied into the ProfileBean from t.getProfile.
            // That bean is passed back to t.saveProfile before the list is redrawn.
            ProfileBean bean = t.getProfile();
            bean.WeixinId = this.binding.AccountId;
            bean.WechatNickname = this.binding.Nickname;
            bean.WechatAvatar = this.binding.AvatarUrl;
            t.saveProfile(bean);
            this.activity.settingAdapter.notifyDataSetChanged();
            this.activity.showToast("绑定成功");
            // Both events carry true and are posted only on success.
            EventBus.getDefault().post(new RentalEven(true));
            EventBus.getDefault().post(new BonusEven(true));
        } else if (errCode == 5) {
            this.activity.showToast("已有绑定账号");
        } else {
            this.activity.showToast("绑定失败");
        }
    }
}

/*
 * On confirmation, requests an unbind of the "wechat" account for the SettingActivity held by the
 * owner. The result reaches WechatUnbindCallback through UnbindResultCallback.
 */
package app.mine.setting.handler;

import b.v.t;

import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;

import app.callback.UnbindResultCallback;
import app.dialog.ConfirmDialog;
import app.download.ApiClient;

/*
  解除微信绑定确认弹框监听
 */
public final class WechatBindDialogListener implements ConfirmDialog.ChoiceListener {

    public final SettingActivity.WxSettingCallback owner;

    public WechatBindDialogListener(SettingActivity.WxSettingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onChoiceMade(int selection) {
        // Only selection 1 sends the request, and the activity is read from the owner at that
        // moment.
        if (1 == selection) {
            SettingActivity activity = this.owner.activity;
            t.request(activity.activity, true, 0, ApiClient.apiService.unbindAccount("wechat"),
                    new UnbindResultCallback(new WechatUnbindCallback(activity)));
        }
    }
}

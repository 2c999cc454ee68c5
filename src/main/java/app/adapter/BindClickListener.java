/*
 * Reacts to taps on the binding row of ResourceAdapter according to the holder's BindStateView:
 * state 0 starts an authorization request, state 1 asks for confirmation before unbinding, and any
 * other state does nothing. Both actions run only when the adapter has a callback, which must be a
 * WxSettingCallback.
 */
package app.adapter;

import android.view.View;

import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity.WxSettingCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.dialog.ConfirmDialog;
import app.mine.setting.handler.WechatBindDialogListener;

public final class BindClickListener implements View.OnClickListener {
    public final ResourceAdapter owner;
    public final ResourceAdapter.ResourceHolder holder;

    @Override
    public final void onClick(View view) {
        ResourceAdapter adapter = this.owner;
        ResourceAdapter.ResourceHolder resourceHolder = this.holder;
        // The state is whatever the view reports at click time, not at the moment this listener
        // was created.
        switch(resourceHolder.attachedView.getBindState()) {
            case 0:
                if(adapter.callback != null) {
                    WxSettingCallback wxSettingCallback = (WxSettingCallback)adapter.callback;
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "getWxUser";
                    // The request goes out through the shared API instance held by MyApp, tagged
                    // with the fixed scope and state strings set just above.
                    MyApp.instance.wxApi.sendReq(req);
                }
                break;
            case 1:
                if(adapter.callback != null) {
                    WxSettingCallback wxSettingCallback = (WxSettingCallback)adapter.callback;
                    ConfirmDialog.ConfirmDialogBuilder dialogBuilder = new ConfirmDialog.ConfirmDialogBuilder();
                    dialogBuilder.message = "确定解除微信绑定?";
                    // The confirm choice is handled by WechatBindDialogListener, which receives
                    // the callback; the dialog is shown on the activity reached through that
                    // callback.
                    dialogBuilder.choiceListener = new WechatBindDialogListener(wxSettingCallback);
                    dialogBuilder.build(wxSettingCallback.activity.activity).showSafely();
                }
                break;
        }
    }

    public BindClickListener(ResourceAdapter owner, ResourceAdapter.ResourceHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}

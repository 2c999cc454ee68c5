/*
 * Reports a failed WeChat binding by showing a toast on the settings activity, reached through the
 * receiver that created this callback.
 */
package com.ralvebex.aifangjin.ui.mine.setting;

import app.callback.WxBindingListener;

public class WxAuthFailCallback implements WxBindingListener {

    public final WxAuthReceiver receiver;

    public WxAuthFailCallback(WxAuthReceiver wxAuthReceiver) {
        this.receiver = wxAuthReceiver;

    }

    @Override
    public void onWxAuthFailed() {
        receiver.settingActivity.showToast("绑定失败");
    }
}

/*
 * Receives result intents from the WeChat SDK and turns them into app broadcasts. Both onCreate
 * and onNewIntent pass the intent to the shared IWXAPI from MyApp, which calls back onResp. A
 * successful auth response broadcasts its code to this package, and every response then sends a
 * return broadcast and closes the activity.
 */
package com.ralvebex.aifangjin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralvebex.aifangjin.ui.base.MyApp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = MyApp.instance.wxApi;
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new one.
        setIntent(intent);
        if (api != null) api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            switch (resp.getType()) {
                // Only SendAuth responses with ERR_OK carry the code; other success types and any
                // error go straight to the return broadcast.
                case ConstantsAPI.COMMAND_SENDAUTH:
                    SendAuth.Resp newResp = (SendAuth.Resp) resp;
                    sendBroadcast(new Intent("com.ralvebex.aifangjin.wxAuth").setPackage(getPackageName()).putExtra("code", newResp.code));
                    break;
            }
        }
        sendBroadcast(new Intent("com.ralvebex.aifangjin.wxBack"));
        finish();
    }
}

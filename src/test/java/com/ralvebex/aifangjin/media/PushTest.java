/*
 * Tests push messages and WeChat traffic under Robolectric. A push delivered while the app runs is
 * stored in the "pushMessage" preferences, and tapping it opens its URL in H5Activity. A tap
 * through MipushTestActivity stores the raw message, sets the "launchApp" flag to 1 and starts the
 * splash instead. The WeChat tests replace MyApp.instance.wxApi, either with a proxy that records
 * the app's calls or with a real API object, and check the broadcasts the app sends when WeChat's
 * auth answer arrives.
 */
package com.ralvebex.aifangjin.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.main.H5Activity;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.push.MipushTestActivity;
import com.ralvebex.aifangjin.ui.splash.SplashActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages and their taps, WeChat's registration broadcast and its answers. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The body's url is what a tap must open as the "linkUrl" extra. The same JSON is passed raw
     * to the vendor-channel tap.
     */
    private static final String MESSAGE = "{\"display_type\":\"notification\",\"msg_id\":\"m1\",\"body\":{\"title\":\"新房源\",\"url\":\"https://pages.example/push.html\"}}";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushIsStoredAndItsTapWhileTheAppRunsOpensTheLink() throws Exception {
        AppRun.server();
        AppRun.loggedIn();
        AppRun.launch(MainActivity.class, new Intent());
        AppRun.settle(300);
        // After MainActivity has settled, clearing the queue leaves only activities started by the
        // push tap.
        shadowOf(app).clearNextStartedActivities();
        UMessage msg = new UMessage(new JSONObject(MESSAGE));
        PushAgent.getInstance(app).deliver(msg);
        AppRun.settle(50);
        // The stored value is the message's raw JSON, exactly as received.
        assertEquals(msg.getRaw().toString(), app.getSharedPreferences("pushMessage", Context.MODE_PRIVATE).getString("UMessage", null));
        PushAgent.getInstance(app).click(msg);
        AppRun.settle(50);
        Intent open = shadowOf(app).getNextStartedActivity(); // the tap brings the app forward, then opens the link
        if (!open.getComponent().getClassName().equals(H5Activity.class.getName())) open = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://pages.example/push.html", open.getStringExtra("linkUrl"));
        // -1 is the default, so the running-app path never wrote the launchApp flag.
        assertEquals(-1, app.getSharedPreferences("launchApp", Context.MODE_PRIVATE).getInt("launchApp", -1));
    }

    @Test
    public void vendorChannelTapStoresTheMessageAndOpensTheSplash() {
        MipushTestActivity tap = AppRun.launch(MipushTestActivity.class, new Intent().putExtra("body", MESSAGE));
        assertEquals(SplashActivity.class, AppRun.next(tap).getClass());
        assertTrue(tap.isFinishing());
        assertEquals(MESSAGE, app.getSharedPreferences("pushMessage", Context.MODE_PRIVATE).getString("UMessage", null));
        // The vendor-channel tap stores the body exactly as passed in and sets launchApp to 1.
        assertEquals(1, app.getSharedPreferences("launchApp", Context.MODE_PRIVATE).getInt("launchApp", -1));
    }

    @Test
    public void weChatsRefreshBroadcastRegistersTheAppAgain() {
        List<String> calls = weChat();
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        AppRun.settle(50);
        // Exactly one call is expected: registerApp with the app id.
        assertEquals(List.of("registerApp YOUR_WECHAT_APP_ID"), calls);
    }

    @Test
    public void weChatsAnswerPassesOnlyAnAcceptedAuthCodeAndCloses() {
        // This test installs a real API object from WXAPIFactory instead of the recording proxy.
        MyApp.instance.wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(app, "YOUR_WECHAT_APP_ID", true);
        Activity from = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // Two rounds, the user cancelling and then accepting, to show that only the accepted
        // answer passes its code on.
        for (int err : new int[] {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_OK}) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = err;
            // ERR_OK is 0, so the accepted round's code is "code0", as the expected broadcast
            // says.
            resp.code = "code" + err;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app.getPackageName();
            args.bundle = bundle;
            // Each round starts with an empty broadcast list, so only this answer's broadcasts are
            // compared.
            shadowOf(app).clearBroadcastIntents();
            MMessageActV2.send(from, args);
            // WeChat's answer opens the app's response activity, which must close itself in both
            // rounds.
            assertTrue(AppRun.next(from).isFinishing());
            List<String> sent = new ArrayList<>();
            // Each broadcast is written as its action, plus its code and target package when it
            // carries a code extra.
            for (Intent i : shadowOf(app).getBroadcastIntents()) sent.add(i.getAction() + (i.hasExtra("code") ? " " + i.getStringExtra("code") + " " + i.getPackage() : ""));
            // An accepted answer sends wxAuth with code0 to the app's own package, then wxBack. A
            // cancelled one sends only wxBack.
            assertEquals(err == 0 ? List.of("com.ralvebex.aifangjin.wxAuth code0 " + app.getPackageName(), "com.ralvebex.aifangjin.wxBack")
                    : List.of("com.ralvebex.aifangjin.wxBack"), sent);
        }
    }

    /** Stands in for WeChat's API object: the calls the app makes are kept. */
    private static List<String> weChat() {
        List<String> calls = new ArrayList<>();
        // Each call is recorded as the method name followed by its first argument, if any. Methods
        // returning boolean get true and all others get null.
        MyApp.instance.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[] {IWXAPI.class}, (p, m, a) -> {
            calls.add(m.getName() + (a == null ? "" : " " + a[0]));
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        return calls;
    }
}

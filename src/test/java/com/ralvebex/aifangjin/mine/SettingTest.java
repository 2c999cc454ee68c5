/*
 * Robolectric tests for the Settings screen reached from the Mine tab: about, version, WeChat
 * binding, password, the agreement and third-party policy, logout, and the web, H5 and team
 * screens. settings() opens the Mine grid's item 3, openRow() clicks a settings row and returns
 * the activity it started, and page() reads the last URL a WebView loaded. WeChat binding is
 * tested by recording the app's SendAuth request with wechat() and sending a reply back through
 * the SDK's message channel in answer(). The bind test ends with the agent unbound, and the
 * password test sets the original password back in a finally block.
 */
package com.ralvebex.aifangjin.mine;

import static com.ralvebex.aifangjin.mine.MineTest.*;
import static com.ralvebex.aifangjin.mine.ServiceTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.ui.login.activity.AccountLoginActivity;
import com.ralvebex.aifangjin.ui.main.H5Activity;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.mine.setting.PasswordActivity;
import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;
import com.ralvebex.aifangjin.ui.mine.setting.VersionActivity;
import com.ralvebex.aifangjin.ui.mine.web.WebActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.BookingActivitiesActivity;
import com.ralvebex.aifangjin.ui.mine.team.MyTeamActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    static SettingActivity settings() {
        // Grid item 3 of a freshly opened Mine tab is Settings.
        return (SettingActivity) open(mine(), 3);
    }

    static Activity openRow(SettingActivity s, int i) {
        // Clicks settings row i and returns the activity that the click started.
        row(s.settingList, i).performClick();
        return AppRun.next(s);
    }

    static String page(Activity a, int webViewId) {
        // Reads the URL most recently loaded by the WebView with the given id in activity a.
        return shadowOf((android.webkit.WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void settingsOpenAboutVersionAgreementAndPrivacyPages() throws Exception {
        SettingActivity s = settings();
        // Waits for row 5 and lays out the list, so the texts of all six rows can be read.
        row(s.settingList, 5);
        assertTrue(AppRun.texts(s).containsAll(List.of("关于我们", "版本信息", "微信绑定", "未绑定", "修改密码", "用户协议及隐私政策", "第三方服务和隐私政策")));
        // Opening each asset throws if the file is missing, so the URL checks below point at pages
        // that exist.
        for (String asset : new String[] {"about.html", "user_agreement.html"}) s.getAssets().open(asset).close();
        assertEquals("file:///android_asset/about.html", page(openRow(s, 0), com.ralvebex.aifangjin.R.id.web_view));
        VersionActivity version = (VersionActivity) openRow(s, 1);
        // The version must be V followed by dot-separated numbers, such as V1.2.3.
        assertTrue(version.versionText.getText().toString().matches("V\\d+(\\.\\d+)*"));
        // Row 3 opens the password screen. Row 2, the WeChat bind row, is covered by its own
        // tests.
        assertEquals(PasswordActivity.class, openRow(s, 3).getClass());
        assertEquals("file:///android_asset/user_agreement.html", page(openRow(s, 4), com.ralvebex.aifangjin.R.id.web_view));
        row(s.settingList, 5).performClick();
        // Row 5 hands off to the browser. Its intent is taken from the application's
        // started-activity queue and must carry the policy page's URI.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://m.mob.com/about/policy"), browser.getData());
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndShowsTheLoginScreen() {
        // The controller is built before the server and login but set up after them. Holding the
        // controller lets the exit intent be delivered with newIntent later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        AppRun.server();
        AppRun.loggedIn();
        main.setup();
        main.get().mainBar.tabLayout.getChildAt(4).performClick();
        AppRun.settle(100);
        SettingActivity s = (SettingActivity) open((app.mine.home.MineFragment) main.get().currentFragment, 3);
        s.logoutButton.performClick();
        confirm();
        // Logout starts an intent, which is taken from the application's queue and then handed to
        // MainActivity; MainActivity must then start the login screen.
        Intent exit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(s.isFinishing());
        main.newIntent(exit);
        assertEquals(AccountLoginActivity.class, AppRun.next(main.get()).getClass());
        // The stored token must be an empty string after logout, not the default null.
        assertEquals("", main.get().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null));
    }

    /** WeChat answers the app's entry activity with the auth code (SendAuth.Resp, as the SDK carries it). */
    static void answer(SettingActivity s, SendAuth.Req req, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The response carries the request's state back unchanged.
        resp.state = req.state;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = s.getPackageName();
        args.bundle = bundle;
        // send() starts the WeChat entry activity of the app's package with the bundle, and that
        // activity must finish after handling it.
        MMessageActV2.send(s, args);
        assertTrue(AppRun.next(s).isFinishing());
    }

    @Test
    public void wechatBindTakesWeChatsAnswerAndUnbindClearsIt() {
        SettingActivity s = settings();
        List<BaseReq> sent = wechat();
        // With WeChat wrapped, clicking the bind row leaves a SendAuth request in sent.
        row(s.settingList, 2).performClick();
        SendAuth.Req req = (SendAuth.Req) sent.get(0);
        assertEquals("snsapi_userinfo", req.scope);
        // A fresh code each run. The server's WeChat id is u_ plus the code, so code c13700004521
        // gives u_c13700004521.
        String code = "c" + phone();
        answer(s, req, code);
        AppRun.until("bound", () -> "绑定成功".equals(toast()));
        assertEquals("u_" + code, api("GET", "profile", null).getAsJsonObject().get("WeixinId").getAsString());
        assertTrue(AppRun.texts(s).contains("微信用户" + code));
        // A second click on the now-bound row asks to unbind, and confirm() accepts.
        row(s.settingList, 2).performClick();
        confirm();
        AppRun.until("unbound", () -> "已解绑".equals(toast()));
        assertFalse(api("GET", "profile", null).getAsJsonObject().has("WeixinId"));
        // After unbinding, the bind row's view must report bind state 0.
        assertEquals(0, ((app.adapter.ResourceAdapter.ResourceHolder) s.settingList.findViewHolderForAdapterPosition(2)).attachedView.getBindState());
    }

    @Test
    public void wechatBindRefusesAnAccountBoundElsewhereAndAFailedAuth() {
        SettingActivity s = settings();
        List<BaseReq> sent = wechat();
        row(s.settingList, 2).performClick();
        // The code "taken" must get the bound-elsewhere toast and an empty code the bind-failed
        // toast. Both replies answer the same recorded request, so they carry its state.
        answer(s, (SendAuth.Req) sent.get(0), "taken");
        AppRun.until("bound elsewhere", () -> "已有绑定账号".equals(toast()));
        answer(s, (SendAuth.Req) sent.get(0), "");
        AppRun.until("auth failed", () -> "绑定失败".equals(toast()));
        assertFalse(api("GET", "profile", null).getAsJsonObject().has("WeixinId"));
    }

    @Test
    public void passwordChecksItsFieldsAndTheOldPasswordThenAsksToLogInAgain() {
        PasswordActivity p = (PasswordActivity) openRow(settings(), 3);
        // Signs in before the change, so api() already holds a token for the restore in the
        // finally block.
        ServiceTest.token = AppRun.signIn();
        // Each case is old, new and confirm password plus the expected toast: an old password of
        // five characters, then mismatched new fields. Each is refused at once with a toast.
        String[][] cases = {{"12345", "654321", "654321", "密码不得小于6位"}, {AppRun.PASSWORD, "654321", "654322", "两次输入新密码不一致"}};
        for (String[] c : cases) {
            p.oldPasswordInput.setText(c[0]);
            p.newPasswordInput.setText(c[1]);
            p.confirmPasswordInput.setText(c[2]);
            p.submitButton.performClick();
            assertEquals(c[3], toast());
        }
        // The new-password field still holds 654321 from the second case. Setting confirm to match
        // leaves only the old password wrong, and that error comes back from the server after the
        // confirm dialog.
        p.oldPasswordInput.setText("wrong-password");
        p.confirmPasswordInput.setText("654321");
        p.submitButton.performClick();
        confirm();
        AppRun.until("wrong old password", () -> "旧密码错误".equals(toast()));
        // With the right old password the change succeeds, and the app asks for a new login
        // through the exit action.
        p.oldPasswordInput.setText(AppRun.PASSWORD);
        p.submitButton.performClick();
        confirm();
        try {
            AppRun.until("changed", () -> "请重新登录".equals(toast()));
            Intent exit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.ralvebex.aifangjin.exit", exit.getAction());
            assertTrue(p.isFinishing());
        } finally {
            // Sets the password back from 654321 to AppRun.PASSWORD whether the checks passed or
            // not, so later sign-ins keep working.
            api("POST", "account/password/modify", "{\"CurPassword\":\"654321\",\"NewPassword\":\"" + AppRun.PASSWORD + "\"}");
        }
    }

    @Test
    public void serviceSupportAndH5PagesLoadAndTheUnstartedScreensOpen() throws Exception {
        // Grid item 2 opens the web support screen, which loads a page from the test server.
        WebActivity support = (WebActivity) open(mine(), 2);
        String url = page(support, com.ralvebex.aifangjin.R.id.web_view);
        assertEquals(AppRun.server().url() + "pages.example/notice.html", url);
        // The page is fetched over HTTP from the test server to check that it serves the support
        // text.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(r.body().string().contains("服务支持"));
        }
        // H5Activity loads its linkUrl extra as given. Its WebView must have file access off and
        // mixed content in compatibility mode.
        H5Activity h5 = AppRun.launch(H5Activity.class, new Intent().putExtra("linkUrl", "https://pages.example/notice.html"));
        assertEquals("https://pages.example/notice.html", page(h5, com.ralvebex.aifangjin.R.id.webview));
        assertFalse(h5.webView.getSettings().getAllowFileAccess());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, h5.webView.getSettings().getMixedContentMode());
        // The team screen must show the two expected texts. The booking screen only has to launch
        // without throwing.
        assertTrue(AppRun.texts(AppRun.launch(MyTeamActivity.class, new Intent())).containsAll(List.of("我的业绩", "北京事业部")));
        AppRun.launch(BookingActivitiesActivity.class, new Intent());
    }
}

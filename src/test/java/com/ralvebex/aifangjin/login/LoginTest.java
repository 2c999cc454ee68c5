/*
 * Drives the app's sign-in flows under Robolectric: password and SMS-code login, the two-step
 * password reset, the splash screen's token check, the agreement links and the exit action. Every
 * test calls AppRun.server() first, either directly or through login(). The helpers type into
 * views by id, click and then settle the looper, and read the latest toast or the SMS log, so each
 * assertion checks what a user would see. The token lives in the "user" shared preferences, which
 * tests read and sometimes write directly. The reset test changes AppRun.AGENT's password and its
 * finally block sets it back to AppRun.PASSWORD, so the other tests can still sign in with it.
 */
package com.ralvebex.aifangjin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.login.activity.AccountLoginActivity;
import com.ralvebex.aifangjin.ui.login.activity.ForgotPasswordOneActivity;
import com.ralvebex.aifangjin.ui.login.activity.ForgotPasswordTwoActivity;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.mine.web.WebActivity;
import com.ralvebex.aifangjin.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Returns null when no token was ever written. Logout and a rejected token leave an empty
     * string instead, as the later tests assert.
     */
    private static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null);
    }

    /** The login screen as a first start reaches it: launcher, splash, login. */
    private static AccountLoginActivity login() {
        AppRun.server();
        // A launcher start with no saved token must reach AccountLoginActivity as the next screen,
        // or the cast throws ClassCastException.
        return (AccountLoginActivity) AppRun.next(AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Settling lets the work the click posted run before the caller reads toasts or views.
        AppRun.settle(50);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the screen's "get code" button and reads the code that the SMS service sent. */
    private static String smsCode(Activity a) {
        // Clearing first means the single entry counted below can only come from this click.
        ShadowLog.clear();
        click(a, R.id.send_button);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        // Exactly one SMSSDK log entry is expected. No send, or a repeated send, fails here.
        assertEquals(1, logs.size());
        String msg = logs.get(0).msg;
        // The code is the last four characters of the logged message, so a message ending in
        // "…1234" yields "1234".
        return msg.substring(msg.length() - 4);
    }

    /**
     * Both login modes put their secret in the field given by id, and callers pass et_password for
     * the code too. The agreement must already be checked. The same activity is returned so the
     * caller can hand it to AppRun.next to get the screen that followed.
     */
    private static Activity signInWith(AccountLoginActivity login, int id, String secret) {
        type(login, R.id.et_phone_number, AppRun.AGENT);
        type(login, id, secret);
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void passwordLoginOpensMainAndSavesTheTokenAndProfile() {
        AccountLoginActivity login = login();
        // Without checking the agreement, login stops with the agreement toast, which is the last
        // case of the next test.
        click(login, R.id.agreementLayout);
        Activity main = AppRun.next(signInWith(login, R.id.et_password, AppRun.PASSWORD));
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(login.isFinishing());
        // Fails with a NullPointerException if no token was stored at all.
        assertFalse(token().isEmpty());
        assertEquals(AppRun.AGENT, b.v.t.getProfile().Mobile);
    }

    @Test
    public void passwordLoginChecksItsInputsTheAgreementAndTheServersAnswers() {
        AccountLoginActivity login = login();
        // Each row holds a phone, a password and the expected toast, in the order the checks fire:
        // empty phone, a malformed number, missing password, a five-character password below the
        // six minimum, and valid input with the agreement still unchecked.
        String[][] cases = {
            {"", "", "请输入手机号"}, {"12800000000", "", "手机号错误"}, {AppRun.AGENT, "", "请输入密码"},
            {AppRun.AGENT, "12345", "密码不得小于6位"}, {AppRun.AGENT, AppRun.PASSWORD, "请阅读并勾选协议"}};
        // The fields are retyped for each row, so no row depends on the one before. Each toast is
        // read right after the click's settle with no polling, unlike the server answers below.
        for (String[] c : cases) {
            type(login, R.id.et_phone_number, c[0]);
            type(login, R.id.et_password, c[1]);
            click(login, R.id.tv_login);
            assertEquals(c[2], toast());
        }
        click(login, R.id.agreementLayout);
        assertTrue(login.passwordToggle.isSelected());
        // Seven characters pass the length check, so this attempt reaches the server. AppRun.until
        // polls because the answer arrives asynchronously.
        type(login, R.id.et_password, "654321x");
        click(login, R.id.tv_login);
        AppRun.until("wrong password", () -> "密码错误".equals(toast()));
        // Only the phone changes, to an unregistered number, so the server's no-account answer is
        // what is tested.
        type(login, R.id.et_phone_number, "13900000000");
        click(login, R.id.tv_login);
        AppRun.until("no account", () -> "此账号不存在".equals(toast()));
        // Failed attempts never write a token and leave the login screen open.
        assertEquals(null, token());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsLoginSignsInWithTheCodeAndCountsDownSixtySeconds() {
        AccountLoginActivity login = login();
        click(login, R.id.agreementLayout);
        // After switching to code login, the code is still typed into et_password.
        click(login, R.id.tv_switch_two);
        type(login, R.id.et_phone_number, AppRun.AGENT);
        // A three-character code is rejected locally, before any request.
        type(login, R.id.et_password, "123");
        click(login, R.id.tv_login);
        assertEquals("验证码不正确", toast());
        // A seven-digit number is refused before any code is sent.
        type(login, R.id.et_phone_number, "1380000");
        click(login, R.id.send_button);
        assertEquals("手机号不正确", toast());
        type(login, R.id.et_phone_number, AppRun.AGENT);
        String code = smsCode(login);
        TextView send = login.findViewById(R.id.send_button);
        assertFalse(send.isEnabled());
        assertEquals("60秒后重新获取", send.getText().toString());
        // Advancing the main looper's clock by 30 s moves the countdown from 60 to 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒后重新获取", send.getText().toString());
        // Picks a code that surely differs from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        type(login, R.id.et_password, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.tv_login);
        AppRun.until("wrong code", () -> "验证码错误".equals(toast()));
        // Another 31 s brings the total past 60, so the button is enabled again and its label
        // resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
        // The real code still signs in after the countdown has ended.
        Activity main = AppRun.next(signInWith(login, R.id.et_password, code));
        assertEquals(MainActivity.class, main.getClass());
        assertFalse(token().isEmpty());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatSignsIn() {
        AccountLoginActivity login = login();
        click(login, R.id.tv_forget_password);
        // The next screen is step one of the reset, taken here without checking its class.
        Activity one = AppRun.next(login);
        type(one, R.id.phoneInput, AppRun.AGENT);
        String code = smsCode(one);
        type(one, R.id.verifyCodeInput, code);
        click(one, R.id.nextButton);
        Activity two = AppRun.next(one);
        assertEquals(ForgotPasswordTwoActivity.class, two.getClass());
        type(two, R.id.newPasswordInput, "a1b2c3d4");
        type(two, R.id.confirmPasswordInput, "a1b2c3d4");
        click(two, R.id.confirmButton);
        // The finally block restores the password even when an assertion in the try fails.
        try {
            Activity back = AppRun.next(two);
            assertEquals(AccountLoginActivity.class, back.getClass());
            assertEquals("重置密码成功", toast());
            assertTrue(two.isFinishing());
            click(back, R.id.agreementLayout);
            // Signing in with the new password proves the reset took effect on the server.
            assertEquals(MainActivity.class, AppRun.next(signInWith((AccountLoginActivity) back, R.id.et_password, "a1b2c3d4")).getClass());
        } finally {
            // The restore starts step one directly only to get a fresh code. It then starts step
            // two with the phone and code extras, without going through step one's next button.
            ForgotPasswordOneActivity restore = AppRun.launch(ForgotPasswordOneActivity.class, new Intent());
            type(restore, R.id.phoneInput, AppRun.AGENT);
            Intent i = new Intent().putExtra("phone", AppRun.AGENT).putExtra("code", smsCode(restore));
            ForgotPasswordTwoActivity reset = AppRun.launch(ForgotPasswordTwoActivity.class, i);
            type(reset, R.id.newPasswordInput, AppRun.PASSWORD);
            type(reset, R.id.confirmPasswordInput, AppRun.PASSWORD);
            click(reset, R.id.confirmButton);
            // Step two finishing is the sign that the server accepted the restore.
            AppRun.until("restored", () -> reset.isFinishing());
        }
    }

    @Test
    public void forgotPasswordChecksItsInputsAndTheServersAnswers() {
        AppRun.server();
        ForgotPasswordOneActivity one = AppRun.launch(ForgotPasswordOneActivity.class, new Intent());
        // The rows are an empty phone, a ten-digit number and a three-character code, each
        // rejected locally.
        String[][] cases = {{"", "", "请输入手机号"}, {"1380000000", "", "手机号错误"}, {AppRun.AGENT, "123", "验证码不正确"}};
        for (String[] c : cases) {
            type(one, R.id.phoneInput, c[0]);
            type(one, R.id.verifyCodeInput, c[1]);
            click(one, R.id.nextButton);
            assertEquals(c[2], toast());
        }
        // Step two is started directly with fixed extras, so only its own checks and the server's
        // answer are exercised.
        Intent step = new Intent().putExtra("phone", AppRun.AGENT).putExtra("code", "0000");
        ForgotPasswordTwoActivity two = AppRun.launch(ForgotPasswordTwoActivity.class, step);
        // The local checks are a five-character password, then two seven-character passwords that
        // differ.
        String[][] checks = {{"12345", "12345", "密码不得小于6位"}, {"1234567", "7654321", "两次输入密码不一致"}};
        for (String[] c : checks) {
            type(two, R.id.newPasswordInput, c[0]);
            type(two, R.id.confirmPasswordInput, c[1]);
            click(two, R.id.confirmButton);
            assertEquals(c[2], toast());
        }
        // New password is still "1234567" from the last row, so the two now match and the request
        // goes out. The server's wrong-code answer for "0000" is expected.
        type(two, R.id.confirmPasswordInput, "1234567");
        click(two, R.id.confirmButton);
        AppRun.until("wrong code", () -> "验证码不正确".equals(toast()));
        // A phone with no account and otherwise valid input yields the no-account answer.
        step = new Intent().putExtra("phone", "13911112222").putExtra("code", "0000");
        ForgotPasswordTwoActivity nobody = AppRun.launch(ForgotPasswordTwoActivity.class, step);
        type(nobody, R.id.newPasswordInput, "1234567");
        type(nobody, R.id.confirmPasswordInput, "1234567");
        click(nobody, R.id.confirmButton);
        AppRun.until("no account", () -> "账号不存在".equals(toast()));
    }

    @Test
    public void splashOpensMainOnlyForAValidTokenAndAKnownDevice() {
        AppRun.server();
        AppRun.next(AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)));
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the token is stored before the splash reads it.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", AppRun.signIn()).commit();
        assertEquals(MainActivity.class, AppRun.next(AppRun.launch(SplashActivity.class, new Intent())).getClass());
        assertEquals(AppRun.AGENT, b.v.t.getProfile().Mobile);

        // A valid token saved with a different deviceToken sends the user to login, but the token
        // itself is kept.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("deviceToken", "another device").commit();
        assertEquals(AccountLoginActivity.class, AppRun.next(AppRun.launch(SplashActivity.class, new Intent())).getClass());
        assertFalse(token().isEmpty());

        // A token the server rejects sends the user to login and is cleared to an empty string.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        assertEquals(AccountLoginActivity.class, AppRun.next(AppRun.launch(SplashActivity.class, new Intent())).getClass());
        assertEquals("", token());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        AccountLoginActivity login = login();
        // The agreement opens in WebActivity from a bundled asset.
        click(login, R.id.agreementText);
        WebActivity web = (WebActivity) AppRun.next(login);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web.webView).getLastLoadedUrl());
        try (java.io.InputStream page = web.getAssets().open("user_agreement.html")) {
            // read() returns -1 at end of stream, so a positive first byte shows the asset exists
            // and is not empty.
            assertTrue(page.read() > 0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        click(login, R.id.privacyText);
        // The privacy link leaves the app as an ACTION_VIEW intent, so it is read from the
        // application's started-activity queue rather than through AppRun.next.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://m.mob.com/about/policy", browser.getDataString());
    }

    @Test
    public void theExitActionLogsOutToTheLoginScreen() {
        AppRun.server();
        AppRun.loggedIn();
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // Settling lets MainActivity's startup work finish before the queue is cleared.
        AppRun.settle(100);
        // With the queue empty, the next started activity can only come from the exit intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The exit action reaches the already running MainActivity as a new intent, not as a fresh
        // launch.
        main.newIntent(new Intent("com.ralvebex.aifangjin.exit"));
        assertEquals(AccountLoginActivity.class, AppRun.next(main.get()).getClass());
        assertTrue(main.get().isFinishing());
        assertEquals("", token());
    }
}

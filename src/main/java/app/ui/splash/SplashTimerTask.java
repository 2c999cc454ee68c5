/*
 * Runs on a timer and does nothing while MyApp.deviceToken.state is 0. Once the state changes, it
 * cancels the timer and decides between two paths. If the current token is non-empty and differs
 * from the one saved in preferences, it saves the new token and opens AccountLoginActivity.
 * Otherwise it hands over to SplashActivity.checkLogin.
 */
package app.ui.splash;

import android.content.Intent;
import android.text.TextUtils;

import b.v.t;

import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.login.activity.AccountLoginActivity;
import com.ralvebex.aifangjin.ui.splash.SplashActivity;

import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 等deviceToken的获取有了结果之后再进行操作
        if (MyApp.deviceToken.state != 0) {
            activity.cancelTimer();

            String tokenRegistered = t.readPreference("deviceToken");
            String deviceToken = MyApp.deviceToken.token;

            if (!TextUtils.isEmpty(deviceToken)) {
                // If the saved token is empty and the current one is set, the login screen opens.
                // An identical token, or an empty current token, falls through to checkLogin.
                if (TextUtils.isEmpty(tokenRegistered) || !deviceToken.equals(tokenRegistered)) {
                    // 存储deviceToken
                    t.putString("deviceToken", deviceToken);

                    activity.startActivity(new Intent(activity.activity, AccountLoginActivity.class));
                    activity.finish();
                    return;
                }
            }

            SplashActivity.checkLogin(activity);
        }
    }

}

/*
 * Runs the launch screen. A java.util.Timer fires SplashTimerTask every 500 ms, starting after 500
 * ms, until it is cancelled. checkLogin sends users with no stored token to the login screen.
 * Otherwise it requests the profile, with ProfileResultCallback built in initData handling the
 * result. logout clears that token so the next checkLogin treats the user as signed out.
 */
package com.ralvebex.aifangjin.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import app.download.ApiClient;
import app.base.BaseActivity;
import app.ui.splash.SplashTimerTask;
import app.ui.splash.profile.ProfileResultCallback;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.login.activity.AccountLoginActivity;

import java.util.Timer;

public class SplashActivity extends BaseActivity implements ProfileResultCallback.SplashHost {

    public static final int INITIAL_TICK = 0;
    //定时器
    public Timer splashTimer;
    /**
     * Built in initData; checkLogin reads it, so it must be set before the first check.
     */
    public ProfileResultCallback presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new ProfileResultCallback(this.activity, this);
    }

    @Override
    public void initListener() {
        // Cancels any earlier timer first so two timers never tick at once.
        cancelTimer();
        splashTimer = new Timer();
        // TimerTask runs on the Timer's own background thread, not the UI thread.
        splashTimer.schedule(new SplashTimerTask(this), 500L, 500L);
    }

    @Override
    public void initView() {

    }

    /**
     * Safe to call repeatedly: nulling the field makes later calls a no-op.
     */
    public final void cancelTimer() {
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
        }
    }

    // 检测是否登录
    public static void checkLogin(SplashActivity host) {
        SharedPreferences sp = host.getSharedPreferences("user", MODE_PRIVATE);
        // A missing key yields "", so both an absent and a cleared token lead to the login screen.
        String token = sp.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(host.activity, AccountLoginActivity.class);
            host.startActivity(intent);
            // Finishing removes the splash screen from the back stack, so pressing back from login
            // does not return here.
            host.finish();
            return;
        }

        ProfileResultCallback presenter = host.presenter;
        t.request(presenter.activity, false, 0, ApiClient.apiService.getProfile(), presenter);
    }

    // 退出登录
    public void logout() {
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes "" rather than removing the key, which checkLogin treats the same as no token.
        editor.putString("token", "");
        editor.apply();
        // 跳转登录
        Intent intent = new Intent(activity, AccountLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so no task fires after the activity is gone.
        cancelTimer();
    }
}

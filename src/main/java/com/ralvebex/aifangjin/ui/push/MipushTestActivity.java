/*
 * Handles a tapped push notification through UmengNotifyClickActivity, hands off to the splash
 * screen and shows almost nothing itself. onCreate shrinks the window to one pixel at the
 * top-left. onMessage then logs the "body" extra, saves it under "UMessage" in the "pushMessage"
 * preferences, sets the "launchApp" preference to 1, starts SplashActivity and finishes.
 */
package com.ralvebex.aifangjin.ui.push;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ralvebex.aifangjin.ui.splash.SplashActivity;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushTestActivity extends UmengNotifyClickActivity {
    public static String TAG = MipushTestActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // A 1x1 window at the origin keeps this pass-through screen effectively invisible until it
        // finishes.
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.i(TAG, body);
        Log.i("deviceToken", "getNotification: "+body);
        SharedPreferences preferences = getSharedPreferences("pushMessage", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("UMessage", body);
        // commit writes synchronously, so the message and the flag are stored before
        // SplashActivity is started and can read them.
        edit.commit();
        SharedPreferences startApp = getSharedPreferences("launchApp", MODE_PRIVATE);
        SharedPreferences.Editor editor = startApp.edit();
        editor.putInt("launchApp", 1);
        editor.commit();
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}

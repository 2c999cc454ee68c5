package com.ralvebex.aifangjin;

import android.app.Activity;
import android.content.Intent;

import com.ralvebex.aifangjin.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the backend replacement, launches the manifest's launcher
 * with MyApp, follows the screens it opens and prints each one with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppRun.server();
        Activity screen = AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        for (int i = 0; i < 5; i++) {
            AppRun.settle(300);
            System.out.println("== " + screen.getClass().getName() + (screen.isFinishing() ? " (finished)" : ""));
            for (String text : AppRun.texts(screen)) System.out.println("   " + text);
            if (!screen.isFinishing()) break;
            screen = AppRun.next(screen);
        }
    }
}

/*
 * Checks where the splash screen leads while the backend replacement runs. With nothing saved, it
 * goes to the login screen and the splash finishes. With a token saved from a real sign-in, it
 * opens the main screen. The main screen is then switched to tabs 0, 1, 3 and 4, and each one must
 * show a resumed fragment that has a view.
 */
package com.ralvebex.aifangjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralvebex.aifangjin.ui.login.activity.AccountLoginActivity;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void withoutSavedLoginTheSplashEndsOnTheLoginScreen() {
        AppRun.server();
        Activity splash = AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity next = AppRun.next(splash);
        assertEquals(AccountLoginActivity.class, next.getClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withTheAgentsSavedLoginTheSplashOpensMainWithItsTabs() {
        AppRun.server();
        // The first start registers the device token, and a new token asks for a login.
        AppRun.next(AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)));
        Activity splash = AppRun.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // A token from the backend replacement's sign-in is stored in the "user" preferences the
        // app reads, before the splash's next screen is awaited.
        splash.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", AppRun.signIn()).commit();
        MainActivity main = (MainActivity) AppRun.next(splash);
        for (int tab : new int[] {0, 1, 3, 4}) {
            main.showFragment(tab);
            // 200 ms lets the fragment transaction and the tab's first loads run before its state
            // is checked.
            AppRun.settle(200);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
            assertNotNull(shown);
            assertTrue(shown.isResumed());
            assertNotNull(shown.getView());
        }
    }
}

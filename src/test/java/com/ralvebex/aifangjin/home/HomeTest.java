/*
 * Robolectric tests drive the main screen's Home tab and bottom bar against the data that AppRun
 * serves. Almost every test starts from main(), which restores the login, builds MainActivity and
 * waits until the Home tab has loaded. The tests then click views and use opened() to check which
 * activity started next and with which extras. Tests that change seeded rows or tables put the old
 * values back in finally blocks so later tests see the default data. The token and ctl fields are
 * set by main(), so api() and the lifecycle calls only work after it has run.
 */
package com.ralvebex.aifangjin.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.dialog.ImageDialog;
import app.dialog.MessageDialog;
import app.goods.property.HomeFragment;

import com.google.gson.JsonObject;
import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.*;
import com.ralvebex.aifangjin.ui.login.activity.AccountLoginActivity;
import com.ralvebex.aifangjin.ui.main.H5Activity;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.mine.business.IndustryActivity;
import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;
import com.ralvebex.aifangjin.ui.send.SendActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The banner, pull-down ad and popup ad tests all expect this URL as the linkUrl extra of the
     * H5Activity they open.
     */
    static final String LINK = "https://pages.example/notice.html";
    /**
     * Set by main(); api() sends it, so tests call api() only after main().
     */
    String token;
    /**
     * Controller of the activity most recently built by main(); the publish test pauses and
     * resumes through it, and the exit test delivers a new intent through it.
     */
    ActivityController<MainActivity> ctl;

    /** The main screen as the saved login opens it, with the Home tab's requests done. */
    MainActivity main() {
        AppRun.server();
        token = AppRun.loggedIn();
        // setup() takes the activity through create, start and resume, so the Home tab's requests
        // begin here.
        MainActivity main = (ctl = Robolectric.buildActivity(MainActivity.class, new Intent()).setup()).get();
        HomeFragment h = home(main);
        // The wait covers each Home list, the ad, the morning topic and the posting flag, so tests
        // that read any of them don't race the loads.
        AppRun.until("the home tab", () -> h.adBean != null && !h.bannerList.isEmpty() && !h.marketingList.isEmpty()
                && !h.recommendedList.isEmpty() && h.morningInfoLayout.getVisibility() == View.VISIBLE && main.sendEnabled);
        AppRun.settle(200);
        return main;
    }

    /**
     * Relies on the Home tab being current, as it is after launch; on any other tab the cast
     * throws ClassCastException.
     */
    static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.currentFragment;
    }

    /**
     * The assertion needs the exact class, so a subclass fails; the 500 settle lets the new
     * activity finish starting before callers read it.
     */
    static Activity opened(Activity from, Class<?> type) {
        Activity next = AppRun.next(from);
        assertEquals(type, next.getClass());
        AppRun.settle(500);
        return next;
    }

    JsonObject api(String method, String path, String body) throws Exception {
        return AppRun.api(method, path, body, token);
    }

    /**
     * Sends one down, ten moves and one up, all at x 10, with moves 10 ms apart; from 60 to 460
     * the moves land at 100, 140, and so on up to 460, and the up comes at 110 ms.
     */
    static void drag(View v, float from, float to) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, from, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 10, from + (to - from) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /**
     * Keeps only dialogs of the given type from Robolectric's record of shown dialogs, in the
     * order they were shown.
     */
    static <T extends Dialog> List<T> shown(Class<T> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).map(type::cast).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void bannerTapOpensItsLink() {
        MainActivity main = main();
        // The banner's first child is its pager, and the click goes to the pager's first page.
        ViewGroup pager = (ViewGroup) home(main).banner.getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals(LINK, opened(main, H5Activity.class).getIntent().getStringExtra("linkUrl"));
    }

    @Test
    public void bulletinShowsAndItsCloseButtonHidesIt() {
        MainActivity main = main();
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.contains("系统公告"));
        assertTrue(texts.contains("周末看房团火热报名中，欢迎邀请客户参加。"));
        home(main).popupCloseButton.performClick();
        assertEquals(View.GONE, home(main).popupLayout.getVisibility());
    }

    @Test
    public void pullDownAdTapOpensItsLinkAndBackCollapsesItBeforeAskingToLeave() {
        MainActivity main = main();
        HomeFragment h = home(main);
        assertEquals(View.VISIBLE, h.adImage.getVisibility());
        // A down and an up at the same point 50 ms apart form a tap, not a drag.
        h.adImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        h.adImage.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(LINK, opened(main, H5Activity.class).getIntent().getStringExtra("linkUrl"));
        // After the tap the ad stays pulled open: the offset is positive and the bottom bar is
        // hidden.
        assertTrue(h.scrollOffset > 0);
        assertEquals(View.GONE, main.mainBar.getVisibility());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first back press only collapses the ad, so no toast yet; the exit prompt comes with
        // the second press.
        assertEquals(0, h.scrollOffset);
        assertEquals(View.VISIBLE, main.mainBar.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        main.dispatchKeyEvent(back);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupAdShowsOnceADayAndItsPosterOpensTheLink() {
        MainActivity main = main();
        // The popup ad is not part of main()'s wait, so the test waits for it separately.
        AppRun.until("the popup ad", () -> !shown(ImageDialog.class).isEmpty());
        ImageDialog dialog = shown(ImageDialog.class).get(0);
        dialog.posterView.performClick();
        assertEquals(LINK, opened(main, H5Activity.class).getIntent().getStringExtra("linkUrl"));
        assertFalse(dialog.isShowing());
        // A second launch on the same day must add no ImageDialog, so the count stays at the one
        // from the first launch.
        main();
        assertEquals(1, shown(ImageDialog.class).size());
    }

    @Test
    public void reminderRowOpensTheCustomersAccessRecords() {
        MainActivity main = main();
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.contains("访问了“阳光花园 3室2厅”"));
        home(main).marketingRecycler.getChildAt(0).performClick();
        Intent in = opened(main, AccessRecordsDetailActivity.class).getIntent();
        // The Customer extra is a serialized CustomerBean, compared by Id; myContentId falls back
        // to 0 when absent.
        assertEquals(home(main).marketingList.get(0).Customer.Id, ((com.ralvebex.aifangjin.bean.CustomerBean) in.getSerializableExtra("Customer")).Id);
        assertEquals(home(main).marketingList.get(0).ContentId, in.getIntExtra("myContentId", 0));
    }

    @Test
    public void morningTopicOpensItsArticle() {
        MainActivity main = main();
        assertTrue(AppRun.texts(main).contains("早安：本周楼市成交回暖"));
        home(main).morningInfoLayout.performClick();
        Activity detail = opened(main, IndustryDetailActivity.class);
        // Only a non-zero article Id is checked, not which article it is.
        assertNotEquals(0, detail.getIntent().getIntExtra("Id", 0));
    }

    @Test
    public void homeHousingOpensItsDetail() {
        MainActivity main = main();
        assertTrue(AppRun.texts(main).contains("滨江壹号 2室1厅"));
        home(main).recommendedRecycler.getChildAt(0).performClick();
        // The first recommended house in the seeded data has id 2.
        assertEquals(2, opened(main, PropertiesDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void pullToRefreshReloadsTheTabAndLoadMoreContinuesFromTheLoadedCount() throws Exception {
        MainActivity main = main();
        HomeFragment h = home(main);
        // Closing the bulletin first means that seeing it visible after the refresh shows the
        // refresh really reloaded it.
        h.popupCloseButton.performClick();
        // Adds a home housing row with Id 1; the finally block deletes it even when an assertion
        // fails.
        api("POST", "housing/home", "{\"Id\":1}");
        try {
            // Starting at the top makes the downward drag a pull-to-refresh rather than a scroll.
            h.springView.content.scrollTo(0, 0);
            drag(h.springView, 60, 460);
            // 2 is the seeded house plus the one just posted.
            AppRun.until("the refreshed housing", () -> h.recommendedList.size() == 2);
            AppRun.settle(300);
            assertEquals(View.VISIBLE, h.popupLayout.getVisibility());
            assertTrue(AppRun.texts(main).contains("阳光花园 3室2厅"));
            // Scrolling far past the end and dragging upward triggers load-more; pageNum 2 with
            // the list still at 2 shows a second page was asked for and added nothing.
            h.springView.content.scrollBy(0, 100000);
            drag(h.springView, 460, 60);
            AppRun.settle(500);
            assertEquals(2, h.pageNum);
            assertEquals(2, h.recommendedList.size());
        } finally {
            api("DELETE", "housing/home?Id=1", null);
        }
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MainActivity main = main();
        HomeFragment h = home(main);
        // Entries pair with screens by index; the first four are the function grid's cells, and
        // the banner entry and guest clues both lead to screens the grid also opens.
        View[] entries = {h.functionRecycler.getChildAt(0), h.functionRecycler.getChildAt(1), h.functionRecycler.getChildAt(2),
                h.functionRecycler.getChildAt(3), h.bannerEntryLayout, h.industryLayout, h.guestCluesLayout};
        Class<?>[] screens = {GoodPropertiesActivity.class, GuestCluesActivity.class, CluesKingActivity.class, AcquisitionPostersActivity.class,
                GoodPropertiesActivity.class, IndustryActivity.class, GuestCluesActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // getNextStartedActivity removes the start it returns, so each pass sees only the
            // start from its own click; classes are compared by name.
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void giftEntryOpensTheDrawWhenRewardedElseThePoliteScreen() throws Exception {
        MainActivity main = main();
        JsonObject gift = api("GET", "gift/signin", null).getAsJsonObject("Result");
        home(main).topicImage.performClick();
        // A missing or JSON-null Lottery means no reward; the test follows whatever the server
        // answers rather than fixing it.
        boolean rewarded = gift.get("Lottery") != null && !gift.get("Lottery").isJsonNull();
        opened(main, rewarded ? LuckyDrawActivity.class : CouplePoliteActivity.class);
    }

    /** One table of the backend replacement's data, which a test changes in place and restores. */
    static JsonObject seed(String table) {
        return AppRun.db().getAsJsonObject(table);
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        main();
        // With the seeded version no update dialog appears.
        assertTrue(shown(MessageDialog.class).isEmpty());
        Context app = RuntimeEnvironment.getApplication();
        JsonObject version = seed("version");
        version.addProperty("Version", "1.0.1");
        try {
            main();
            AppRun.until("the update dialog", () -> !shown(MessageDialog.class).isEmpty());
        } finally {
            // Restored as soon as the dialog appears and before the checks, so a failed check
            // cannot leave the table changed.
            version.addProperty("Version", "1.0");
        }
        MessageDialog dialog = shown(MessageDialog.class).get(0);
        assertEquals("1.0.1", dialog.messageView.getText().toString());
        dialog.rateButton.performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void aServerVersionWithOneMorePartThanTheInstalledOneIsNewer() throws Exception {
        JsonObject version = seed("version");
        version.addProperty("Version", "1.0.0.1");
        try {
            main();
            AppRun.until("the update dialog", () -> !shown(MessageDialog.class).isEmpty());
        } finally {
            version.addProperty("Version", "1.0");
        }
    }

    @Test
    public void publishTabOpensSendOnlyWhenTheServerAllowsPosting() throws Exception {
        MainActivity main = main();
        ViewGroup tabs = main.mainBar.tabLayout;
        tabs.getChildAt(2).performClick();
        opened(main, SendActivity.class);
        JsonObject settings = seed("settings");
        settings.addProperty("DisablePost", 1);
        try {
            // The posting flag was only false after a pause and resume, so this cycle is what
            // makes the activity read the changed setting.
            ctl.pause().resume();
            AppRun.until("posting disabled", () -> !main.sendEnabled);
            tabs.getChildAt(2).performClick();
            AppRun.settle(100);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            settings.addProperty("DisablePost", 0);
        }
    }

    @Test
    public void bottomBarShowsEachTab() {
        MainActivity main = main();
        // Index 2 is null because the publish tab opens SendActivity, not a fragment; the loop
        // skips it and ends on 0 to check the way back to Home.
        Class<?>[] tabs = {HomeFragment.class, app.customer.ui.CustomerListFragment.class, null,
                app.service.listener.HomeFragment.class, app.mine.home.MineFragment.class};
        for (int i : new int[] {1, 3, 4, 0}) {
            main.mainBar.tabLayout.getChildAt(i).performClick();
            AppRun.settle(200);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
            assertEquals(tabs[i], shown.getClass());
            assertTrue(shown.isResumed());
        }
    }

    @Test
    public void pushTappedWhileClosedOpensItsLinkAtLaunch() throws Exception {
        AppRun.server();
        // Clearing the instance makes the push click behave as if the app were closed.
        MainActivity.instance = null;
        Context app = RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage(new JSONObject("{\"display_type\":\"notification\",\"body\":{\"title\":\"t\",\"url\":\"https://pages.example/push.html\"}}"));
        PushAgent.getInstance(app).deliver(msg);
        PushAgent.getInstance(app).click(msg);
        AppRun.settle(100);
        // Drops any starts caused by the click itself, so opened() sees only the start made at
        // launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = main();
        assertEquals("https://pages.example/push.html", opened(main, H5Activity.class).getIntent().getStringExtra("linkUrl"));
        // After launch the pending-launch flag is gone (default -1) and the stored push message is
        // cleared, so it is handled once.
        assertEquals(-1, app.getSharedPreferences("launchApp", Context.MODE_PRIVATE).getInt("launchApp", -1));
        assertNull(app.getSharedPreferences("pushMessage", Context.MODE_PRIVATE).getString("UMessage", null));
    }

    @Test
    public void exitActionLogsOutToTheLoginScreen() {
        MainActivity main = main();
        // Delivers the exit action as a new intent; the test expects the login screen, the
        // activity finishing and the token stored as an empty string.
        ctl.newIntent(new Intent("com.ralvebex.aifangjin.exit"));
        opened(main, AccountLoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", main.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null));
    }
}

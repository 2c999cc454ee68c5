/*
 * Robolectric tests cover the daily sign-in gift and the lucky draw for the second agent, whose
 * backend record has WeChat bound and a seven-day row with one missed day. The first test makes up
 * the missed day by sharing a listing, signs today, draws a prize, and then finds the draw fixed
 * on that prize when it is reopened. The second test opens each task in the draw screen's grid and
 * checks that, after a draw, the first task asks for confirmation before starting anything.
 * Started screens are read one at a time through started, and @After replaces the event bus so one
 * test's subscribers do not reach the next.
 */
package com.ralvebex.aifangjin.posters;

import static com.ralvebex.aifangjin.posters.PostersTest.dialog;
import static com.ralvebex.aifangjin.posters.PostersTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.dialog.BindWechatDialog;
import app.dialog.ConfirmDialog;
import app.dialog.PrizeDialog;
import app.dialog.ThreeOptionDialog;
import app.dialog.ShareOptionDialog;
import app.home.adapter.SignInAdapter;

import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.CouplePoliteActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;
import com.ralvebex.aifangjin.ui.main.MainActivity;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    @After
    public void leaveNoSubscribers() {
        AppRun.freshEventBus();
    }

    /** The second agent (WeChat bound) keeps the gift state these tests read: signed in on five of the last six days, four days ago missed. */
    static MainActivity secondAgent() {
        return PostersTest.main(() -> AppRun.loggedIn("13800000001"));
    }

    /**
     * day is an adapter position in signInList; the wait lasts until that row has a bound holder,
     * and then its avatar is tapped.
     */
    static void slot(CouplePoliteActivity polite, int day) {
        AppRun.until("day " + day, () -> polite.signInList.findViewHolderForAdapterPosition(day) != null);
        ((SignInAdapter.SignInHolder) polite.signInList.findViewHolderForAdapterPosition(day)).avatarView.performClick();
    }

    /**
     * Lists each day's state in order, for example [1, 1, 1, 1, 1, 2, 4] on arrival. The test
     * reads 1 as signed, 2 as the missed day and 4 as today, still unsigned.
     */
    static List<Integer> states(CouplePoliteActivity screen) {
        return screen.signInDays.stream().map(d -> d.state).collect(Collectors.toList());
    }

    @Test
    public void aMissedDayIsMadeUpByAShareTodayIsSignedAndTheSeventhDayDrawsAPrize() {
        MainActivity main = secondAgent();
        main.findViewById(R.id.topicImage).performClick();
        CouplePoliteActivity polite = (CouplePoliteActivity) AppRun.next(main);
        AppRun.until("the seven days", () -> polite.signInDays.size() == 7);
        assertEquals(List.of(1, 1, 1, 1, 1, 2, 4), states(polite));
        assertEquals("今日未签到", polite.titleText.getText().toString());
        assertEquals(View.VISIBLE, polite.makeupText.getVisibility());

        // Only the missed day offers the ways to earn it: publishing, binding WeChat (done), sharing a listing.
        slot(polite, 6);
        // Today's slot (position 6) must open no BindWechatDialog even after 300 ms; only the
        // missed day at position 5 does.
        AppRun.settle(300);
        assertFalse(ShadowDialog.getLatestDialog() instanceof BindWechatDialog);
        slot(polite, 5);
        BindWechatDialog menu = dialog(BindWechatDialog.class);
        assertEquals("绑定微信（已绑定）", menu.bindWechatView.getText().toString());
        assertFalse(menu.bindWechatView.isClickable());
        // secondOptionView starts SendActivity, which started consumes; the missed day is then
        // tapped again to take the listing route.
        menu.secondOptionView.performClick();
        assertEquals("SendActivity", started());
        slot(polite, 5);
        // first_option leads to a listing; sharing that listing to a chat is what turns day 5 from
        // 2 to 1.
        dialog(BindWechatDialog.class).findViewById(R.id.first_option).performClick();
        GoodPropertiesActivity goods = (GoodPropertiesActivity) AppRun.next(polite);
        tap(goods.housingList, 0);
        PropertiesDetailActivity housing = (PropertiesDetailActivity) AppRun.next(goods);
        AppRun.until("the listing", () -> housing.housing != null && housing.profile != null);
        housing.rootView.performClick();
        dialog(ShareOptionDialog.class).findViewById(R.id.vegetarian_food).performClick();
        // The request itself is not checked; waiting for it lets the app's delayed work run before
        // the states are polled.
        PostersTest.wechat();
        AppRun.until("the made-up day", () -> states(polite).equals(List.of(1, 1, 1, 1, 1, 1, 4)));

        // Signing turns today's 4 into 1, and with all seven days at 1 the title and button switch
        // to the draw.
        polite.signButton.performClick();
        AppRun.until("today signed", () -> states(polite).equals(List.of(1, 1, 1, 1, 1, 1, 1)));
        assertEquals("恭喜你~7天签到已完成", polite.titleText.getText().toString());
        assertEquals("去抽奖", polite.signButton.getText().toString());

        polite.signButton.performClick();
        LuckyDrawActivity draw = (LuckyDrawActivity) AppRun.next(polite);
        // Opening the draw also finishes the sign-in screen.
        assertTrue(polite.isFinishing());
        AppRun.until("the prizes", () -> draw.prizeItems != null);
        draw.drawButton.performClick();
        AppRun.until("the prize", () -> {
            // Each poll moves the main looper's clock on by a second, so delayed work can run
            // until PrizeDialog shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowDialog.getLatestDialog() instanceof PrizeDialog;
        });
        Dialog prize = dialog(PrizeDialog.class);
        String won = ((TextView) prize.findViewById(R.id.tv_name)).getText().toString();
        // The name shown must belong to the prize whose Id equals draw.prizeId.
        assertTrue(draw.prizeItems.stream().anyMatch(p -> p.Id == draw.prizeId && p.Name.equals(won)));

        // The home entry now shows the wheel stopped at today's prize, with no second draw.
        main.findViewById(R.id.topicImage).performClick();
        LuckyDrawActivity again = (LuckyDrawActivity) AppRun.next(main);
        // Reopened from home, the draw holds the same prize and its button cannot be clicked
        // again.
        assertEquals(draw.prizeId, again.prizeId);
        assertFalse(again.drawButton.isClickable());
    }

    /**
     * Takes the next started intent and returns its class name after the last dot; for example, a
     * short name ending in .SendActivity gives SendActivity, and no started intent gives null.
     * Each call consumes one intent, so each start can be read only once.
     */
    static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void theTaskGridOpensEachTaskAndAfterTheDrawAsksFirst() {
        secondAgent();
        LuckyDrawActivity draw = AppRun.launch(LuckyDrawActivity.class, new Intent());
        AppRun.settle(300);
        String[] opens = {"GoodPropertiesActivity", "SendActivity"};
        // Tasks 0 and 1 must start GoodPropertiesActivity and SendActivity, task 3 must only toast
        // 微信已绑定, and task 2 passes the wait at once; its ThreeOptionDialog is answered after the
        // loop.
        for (int i = 0; i < 4; i++) {
            tap(draw.prizeList, i);
            int at = i;
            AppRun.until("task " + i, () -> at == 2 || (at == 3 ? "微信已绑定".equals(ShadowToast.getTextOfLatestToast()) : opens[at].equals(started())));
        }
        dialog(ThreeOptionDialog.class).findViewById(R.id.firstButton).performClick();
        assertEquals("AddCustomerActivity", started());
        // With contacts granted, the second button of task 2's dialog reaches
        // AddressBookImportActivity, possibly after a delay, hence the wait.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(draw.prizeList, 2);
        dialog(ThreeOptionDialog.class).findViewById(R.id.secondButton).performClick();
        AppRun.until("the address book", () -> "AddressBookImportActivity".equals(started()));

        // Launched with id 3, the screen starts nothing on the first task until ConfirmDialog is
        // confirmed.
        LuckyDrawActivity drawn = AppRun.launch(LuckyDrawActivity.class, new Intent().putExtra("id", 3));
        tap(drawn.prizeList, 0);
        assertEquals(null, started());
        dialog(ConfirmDialog.class).findViewById(R.id.confirm).performClick();
        assertEquals("GoodPropertiesActivity", started());
    }
}

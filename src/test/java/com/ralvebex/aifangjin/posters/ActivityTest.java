/*
 * Robolectric tests walk the agent's activity screens end to end against the test backend. They
 * cover finding an activity from a visit record and signing a customer up, sharing a sign-up as a
 * WeChat link and as a poster, the detail page's hidden-card share and its full and closed states,
 * a sign-up for a closed activity, and each refusal of the sign-up form. Every test starts from
 * PostersTest.main, which opens the logged-in main screen and records WeChat requests. Screens are
 * then reached through AppRun.next or AppRun.launch, and AppRun.until waits out each asynchronous
 * load. The helpers mobile, shown and mySignUp give a fresh phone number, the form's current
 * fragment and a way into one sign-up under Mine.
 */
package com.ralvebex.aifangjin.posters;

import static com.ralvebex.aifangjin.posters.PostersTest.dialog;
import static com.ralvebex.aifangjin.posters.PostersTest.tap;
import static com.ralvebex.aifangjin.posters.PostersTest.wechat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.ShareOptionDialog;
import app.dialog.TwoOptionDialog;
import app.home.adapter.CustomerDetailAdapter;
import app.ui.home.fragment.CommentFragment;
import app.ui.home.fragment.DismissFragment;

import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.AccessRecordsActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.ActivitiesDetailActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.GuestCluesActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.SignUpActivity;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.mine.active.MyActiveActivity;
import com.ralvebex.aifangjin.ui.mine.active.MyActiveDetailActivity;
import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
    /**
     * Builds 139 followed by eight digits from the nanosecond clock; for example, nanoTime
     * 12345678901234 gives 12345678901234 % 100000000 = 78901234, so the number is 13978901234.
     * Repeated sign-ups in one run therefore usually get a number the backend has not seen.
     */
    static String mobile() {
        return "139" + String.format("%08d", System.nanoTime() % 100_000_000);
    }

    /**
     * The sign-up screen swaps fragments in R.id.container, so this returns whichever one is on
     * show: the CommentFragment form, or DismissFragment after a success.
     */
    static Fragment shown(SignUpActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void anActivityFromTheVisitRecordsIsSignedUpForAndFoundUnderMyActivities() {
        MainActivity main = PostersTest.main();
        tap(main.findViewById(R.id.functionRecycler), 1);
        GuestCluesActivity clues = (GuestCluesActivity) AppRun.next(main);
        // Waits for the records to load, then taps the first record of Type 1; its index in
        // records is the adapter position that gets tapped.
        AppRun.until("the visit records", () -> clues.accessRecordsFragment.records.stream().anyMatch(r -> r.Type == 1));
        int row = clues.accessRecordsFragment.records.indexOf(clues.accessRecordsFragment.records.stream().filter(r -> r.Type == 1).findFirst().get());
        tap(clues.accessRecordsFragment.recyclerView, row);
        AccessRecordsActivity records = (AccessRecordsActivity) AppRun.next(clues);
        // Position 0 is the header holder, and it can be bound before its title shows the
        // activity, so the wait checks both the holder type and the title.
        AppRun.until("the header", () -> records.recyclerView.findViewHolderForAdapterPosition(0) instanceof CustomerDetailAdapter.DetailHeadHolder h
                && "周末看房团".equals(h.title.getText().toString()));
        ((CustomerDetailAdapter.DetailHeadHolder) records.recyclerView.findViewHolderForAdapterPosition(0)).detailLayout.performClick();
        ActivitiesDetailActivity detail = (ActivitiesDetailActivity) AppRun.next(records);
        AppRun.until("the activity", () -> detail.detail != null);
        assertEquals("周末看房团", detail.nameText.getText().toString());
        // Places left before this sign-up; for example, Limit 30 and SignupCount 12 give 18, and
        // after the sign-up the detail under Mine must read 剩余 17 位可报名.
        int left = detail.detail.Limit - detail.detail.SignupCount;
        assertEquals(String.valueOf(left), detail.remainText.getText().toString());

        detail.signUpButton.performClick();
        SignUpActivity signUp = (SignUpActivity) AppRun.next(detail);
        CommentFragment form = (CommentFragment) shown(signUp);
        String mobile = mobile();
        form.mobileInput.setText(mobile);
        form.commentInput.setText("带两位客户");
        // A successful submit shows an AlertDialog; confirming it swaps the form for
        // DismissFragment, and that fragment's dismiss text finishes the screen.
        form.submitButton.performClick();
        AppRun.until("the success message", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.until("the leaving page", () -> shown(signUp) instanceof DismissFragment);
        shown(signUp).getView().findViewById(R.id.dismiss_textView).performClick();
        assertTrue(signUp.isFinishing());

        // Finds the sign-up just made by its mobile under Mine, then checks that it shows the
        // number, the note, the activity name and a count one lower than before.
        MyActiveDetailActivity active = mySignUp(main, mobile);
        AppRun.until("the activity", () -> active.activeDetail != null);
        assertTrue(AppRun.texts(active).containsAll(java.util.List.of(mobile, "带两位客户", "周末看房团", "剩余 " + (left - 1) + " 位可报名")));
    }

    /** The agent's sign-up (by its mobile), opened from Mine, 我的活动. */
    static MyActiveDetailActivity mySignUp(MainActivity main, String mobile) {
        // Tab 4 is Mine; the settle lets its list lay out before row 0, 我的活动, is tapped.
        main.showFragment(4);
        AppRun.settle(200);
        tap(main.findViewById(R.id.rv_mine), 0);
        MyActiveActivity mine = (MyActiveActivity) AppRun.next(main);
        // Opens the first listed sign-up whose Mobile matches, so a number signed up twice would
        // open the first of them.
        AppRun.until("the sign-up", () -> mine.adapter.items.stream().anyMatch(a -> a.Mobile.equals(mobile)));
        tap(mine.recyclerView, mine.adapter.items.indexOf(mine.adapter.items.stream().filter(a -> a.Mobile.equals(mobile)).findFirst().get()));
        return (MyActiveDetailActivity) AppRun.next(mine);
    }

    @Test
    public void mySignUpIsSharedAsALinkThatCountsAndAsAPosterImage() {
        // 13900000000 already has a sign-up on the backend; it is the same number the last test
        // expects to be refused as already signed up.
        MyActiveDetailActivity active = mySignUp(PostersTest.main(), "13900000000");
        AppRun.until("the activity", () -> active.activeDetail != null);
        // Share count before sharing; the link share must raise it by one, read back from a
        // freshly opened detail in priceView.
        int shares = active.activeDetail.ShareCount;
        active.headerImage.performClick();
        // meat_food in ShareOptionDialog sends a link to the timeline, while both_food further
        // down opens the poster screen instead.
        dialog(ShareOptionDialog.class).findViewById(R.id.meat_food).performClick();
        SendMessageToWX.Req link = wechat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, link.scene);
        assertTrue(((WXWebpageObject) link.message.mediaObject).webpageUrl.endsWith("share.links.example/activity.html?profileId=1&activeId=1&is_show=1"));
        assertEquals("周末看房团", link.message.title);
        MyActiveDetailActivity again = mySignUp(PostersTest.main(), "13900000000");
        AppRun.until("the activity", () -> again.activeDetail != null);
        assertEquals(String.valueOf(shares + 1), again.priceView.getText().toString());

        again.headerImage.performClick();
        dialog(ShareOptionDialog.class).findViewById(R.id.both_food).performClick();
        PosterActivity poster = (PosterActivity) AppRun.next(again);
        // On the poster screen, save and share each send an image request: save goes to the
        // timeline and share goes to a chat.
        int[] buttons = {R.id.save_button, R.id.share_button};
        int[] scenes = {SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneSession};
        for (int i = 0; i < 2; i++) {
            poster.findViewById(buttons[i]).performClick();
            SendMessageToWX.Req image = wechat();
            assertEquals(scenes[i], image.scene);
            assertTrue(((WXImageObject) image.message.mediaObject).imageData.length > 0);
        }
    }

    @Test
    public void theDetailSharesWithoutTheCardWhenHiddenAndClosesSignUpWhenFull() {
        PostersTest.main();
        // On the backend, activity 1 is open for sign-up, activity 2 is full and activity 3 is
        // closed.
        ActivitiesDetailActivity open = AppRun.launch(ActivitiesDetailActivity.class, new Intent().putExtra("id", 1));
        AppRun.until("the activity", () -> open.detail != null && open.profile != null);
        assertTrue(open.signUpButton.isEnabled());
        open.callButton.performClick();
        open.headerView.performClick();
        // vegetarian_food in TwoOptionDialog shares to a chat, and this link ends in is_show=0,
        // where the sign-up's share above ends in is_show=1.
        dialog(TwoOptionDialog.class).findViewById(R.id.vegetarian_food).performClick();
        SendMessageToWX.Req link = wechat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, link.scene);
        assertTrue(((WXWebpageObject) link.message.mediaObject).webpageUrl.endsWith("activeId=1&is_show=0"));

        ActivitiesDetailActivity full = AppRun.launch(ActivitiesDetailActivity.class, new Intent().putExtra("id", 2));
        AppRun.until("the activity", () -> full.detail != null);
        // A full activity keeps its button but disables it and shows 名额已满; a closed one instead
        // hides the bottom bar and shows closedView.
        assertEquals("名额已满", full.signUpButton.getText().toString());
        assertFalse(full.signUpButton.isEnabled());

        ActivitiesDetailActivity closed = AppRun.launch(ActivitiesDetailActivity.class, new Intent().putExtra("id", 3));
        AppRun.until("the activity", () -> closed.detail != null);
        assertEquals(View.VISIBLE, closed.closedView.getVisibility());
        assertEquals(View.GONE, closed.bottomView.getVisibility());
    }

    @Test
    public void mySignUpForAClosedActivityShowsTheErrorPageAndOffersNothing() {
        // 13900000002 is a sign-up whose activity is closed, so its detail shows the error page.
        MyActiveDetailActivity active = mySignUp(PostersTest.main(), "13900000002");
        AppRun.until("the error page", () -> active.errorPage.getVisibility() == View.VISIBLE);
        // Neither tap may react: after a 200 ms settle, no screen has been started and the latest
        // dialog is not a ShareOptionDialog.
        active.submitButton.performClick();
        active.headerImage.performClick();
        AppRun.settle(200);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareOptionDialog);
    }

    @Test
    public void signUpChecksItsInputAndShowsEachRefusal() {
        PostersTest.main();
        // Each row holds the activity id, the mobile, the note and the expected refusal toast. The
        // rows cover an empty mobile, a badly formed one, an empty note, an unknown activity, a
        // full one, a number already signed up and a staff number.
        String[][] cases = {
                {"1", "", "x", "请输入手机号"}, {"1", "12345678901", "x", "手机号错误"}, {"1", mobile(), "", "请输入备注"},
                {"999", mobile(), "x", "找不到活动信息"}, {"2", mobile(), "x", "活动已满员"},
                {"1", "13900000000", "x", "此手机号已报名，请更换手机号"}, {"1", "13800000001", "x", "手机号为工作人员手机号，请重新填写"}};
        for (String[] c : cases) {
            SignUpActivity signUp = AppRun.launch(SignUpActivity.class, new Intent().putExtra("id", Integer.parseInt(c[0])));
            CommentFragment form = (CommentFragment) shown(signUp);
            form.mobileInput.setText(c[1]);
            form.commentInput.setText(c[2]);
            // Clearing toasts first means the wait can only match this case's toast, not one left
            // over from the case before; the form must still be on show afterwards.
            ShadowToast.reset();
            form.submitButton.performClick();
            AppRun.until(c[3], () -> c[3].equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(shown(signUp) instanceof CommentFragment);
        }
    }
}

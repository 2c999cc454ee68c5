/*
 * Robolectric tests for the Mine tab: the agent's card, the screens its grid opens, card and news
 * sharing to WeChat, the card editor with image uploads, booked appointments, and the business
 * tools leading to the industry news list. Helpers imported from ServiceTest do the shared work.
 * main(4) launches a logged-in main screen, row() lays out a list so a row can be clicked,
 * wechat() records what the app sends to WeChat, and api() reads or changes the seeded agent on
 * the same server. The helpers here build on one another: mine() feeds open() and editCard(),
 * editCard() feeds pick(), and news() feeds article(). The editor test sets the card's position
 * visibility back to 0 through the API, because that value lives on the server that later tests
 * read.
 */
package com.ralvebex.aifangjin.mine;

import static com.ralvebex.aifangjin.mine.ServiceTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.ui.mine.active.MyActiveActivity;
import com.ralvebex.aifangjin.ui.mine.business.BusinessActivity;
import com.ralvebex.aifangjin.ui.mine.business.IndustryActivity;
import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;
import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;
import com.ralvebex.aifangjin.ui.mine.service.ServiceAppointmentActivity;
import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;
import com.ralvebex.aifangjin.ui.mine.web.WebActivity;
import com.ralvebex.aifangjin.ui.service.ServiceCategoryActivity;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ShareOptionDialog;
import app.mine.home.MineFragment;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Starts the backend replacement, logs in and clicks tab index 4 of a newly launched main
     * screen. The fragment then shown is the Mine tab, so each caller begins from a fresh main
     * screen.
     */
    static MineFragment mine() {
        return (MineFragment) main(4).currentFragment;
    }

    /**
     * Clicks grid item `item` and returns the activity that the click started. The first test
     * checks that items 0 to 4 open the activities, appointments, web support, settings and
     * business screens, in that order.
     */
    static Activity open(MineFragment mine, int item) {
        row(mine.gridView, item).performClick();
        return AppRun.next(mine.getActivity());
    }

    @Test
    public void mineTabShowsTheCardOpensItsScreensAndSharesTheCardPoster() {
        MineFragment mine = mine();
        List<String> texts = AppRun.texts(mine.getActivity());
        // The card must show the seeded name, phone and company before anything is clicked. On
        // failure the message prints every text found, so a wrong value can be seen at once.
        assertTrue(texts.toString(), texts.containsAll(List.of("张伟", "13800000000", "深圳安居房产经纪有限公司")));
        // The hidden layout laid over the card is what opens the card editor.
        mine.idCard.hiddenLayout.performClick();
        assertEquals(EditCardActivity.class, AppRun.next(mine.getActivity()).getClass());
        Class<?>[] screens = {MyActiveActivity.class, ServiceAppointmentActivity.class, WebActivity.class, SettingActivity.class, BusinessActivity.class};
        // Grid positions 0 to 4 must map, in order, to the five screen classes in the array.
        for (int i = 0; i < screens.length; i++) assertEquals(screens[i], open(mine, i).getClass());
        // WeChat is wrapped before the click, so the share request lands in `sent` and not in the
        // SDK.
        List<BaseReq> sent = wechat();
        mine.avatarView.performClick();
        ((ShareOptionDialog) ShadowDialog.getLatestDialog()).firstLayout.performClick();
        assertEquals("张伟", ((android.widget.TextView) mine.posterContainer.findViewById(com.ralvebex.aifangjin.R.id.user_name)).getText().toString());
        // Two seconds of main-looper time let the delayed poster work run before the send is
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.until("poster share", () -> !sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The card poster goes to the timeline scene as an image, while ServiceTest.sharePoster
        // expects a chat session.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }

    /** Picks a file through a picker of the card: the album opens with the crop size, and hands back what its crop screen made. */
    static void pick(EditCardActivity edit, View picker, String name, boolean exists, int cropHeightDp) throws Exception {
        // Both storage permissions are granted on the application before the picker is clicked.
        shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picker.performClick();
        app.dialog.ResourceListDialog sheet = (app.dialog.ResourceListDialog) ShadowDialog.getLatestDialog();
        // Row 1 of the picker's resource sheet is the album, and it must start
        // SelectMediaActivity. That activity's builder sits in a static field the test reads back.
        row(sheet.recyclerView, 1).performClick();
        assertEquals(com.ralvebex.aifangjin.ui.media.SelectMediaActivity.class, AppRun.next(edit).getClass());
        com.ralvebex.aifangjin.bean.MediaSelectBuilder album = com.ralvebex.aifangjin.ui.media.SelectMediaActivity.selectBuilder;
        assertTrue(album.crop);
        // The crop rectangle height is checked against cropHeightDp converted to pixels. Callers
        // pass 280 for the avatar and 228 for the QR code, so each picker's own crop size is
        // tested.
        assertEquals(b.v.t.dpToPx(cropHeightDp), album.rectSize.height);
        java.io.File file = new java.io.File(edit.getCacheDir(), name);
        // When exists is false no file is written, so the returned path points at nothing and the
        // later upload fails. editCardReportsAFailedUploadAndSendsNothing depends on this.
        if (exists) java.nio.file.Files.write(file.toPath(), new byte[] {1, 2, 3});
        com.ralvebex.aifangjin.bean.MediaBean picked = new com.ralvebex.aifangjin.bean.MediaBean();
        picked.path = file.getPath();
        // Hands the album's select listener a one-item list whose path is the cache file, which is
        // how the album reports a finished pick.
        album.selectListener.onSelect(new java.util.ArrayList<>(List.of(picked)));
    }

    /**
     * Opens the card editor from the card's hidden layout and returns it.
     */
    static EditCardActivity editCard(MineFragment mine) {
        mine.idCard.hiddenLayout.performClick();
        return (EditCardActivity) AppRun.next(mine.getActivity());
    }

    @Test
    public void editCardUploadsTheNewImagesSavesTheProfileAndTheCardReloads() throws Exception {
        MineFragment mine = mine();
        EditCardActivity edit = editCard(mine);
        // Avatar and QR code are picked with their own crop heights. Both files exist, so both
        // uploads can succeed.
        pick(edit, edit.avatarPicker, "avatar.png", true, 280);
        pick(edit, edit.qrCodePicker, "qr.jpg", true, 228);
        // A fresh phone number inside the address gives each run an email the profile did not
        // already hold, so the equality check below proves the save.
        String email = "agent" + phone() + "@example.com";
        edit.emailInput.editText.setText(email);
        // Whatever the current setting, the other option is clicked. If index 0 is selected,
        // option 2 is clicked and the server value becomes 1; otherwise option 1 is clicked and
        // the value becomes 0.
        boolean shown = edit.visibleRadio.getSelect() == 0;
        (shown ? edit.visibleRadio.option2Layout : edit.visibleRadio.option1Layout).performClick();
        edit.submitButton.performClick();
        // The submit opens a ConfirmDialog, and confirm() clicks its confirm button.
        confirm();
        AppRun.until("saved", () -> "保存成功".equals(toast()));
        assertTrue(edit.isFinishing());
        // Reads the saved profile back from the server with the agent's token.
        com.google.gson.JsonObject profile = api("GET", "profile", null).getAsJsonObject();
        assertEquals(email, profile.get("Email").getAsString());
        assertEquals(shown ? 1 : 0, profile.get("IsVisblePosition").getAsInt());
        // Uploaded names are numbered by the server but keep the picked file's extension: png for
        // the avatar and jpg for the QR code.
        assertTrue(profile.get("Avatar").getAsString().matches("upload/\\d+\\.png"));
        assertTrue(profile.get("QRCode").getAsString().matches("upload/\\d+\\.jpg"));
        // The Mine card must already reflect the new value: 1 hides the position view and 0 shows
        // it.
        assertEquals(shown ? View.INVISIBLE : View.VISIBLE, mine.idCard.positionView.getVisibility());
        // Puts the server's visibility back to 0 so later tests find the position shown.
        api("PATCH", "profile", "{\"IsVisblePosition\":0}");
    }

    @Test
    public void editCardReportsAFailedUploadAndSendsNothing() throws Exception {
        EditCardActivity edit = editCard(mine());
        // Picks a path with no file behind it, so the avatar upload fails.
        pick(edit, edit.avatarPicker, "gone.png", false, 280);
        edit.emailInput.editText.setText("never@example.com");
        edit.submitButton.performClick();
        confirm();
        AppRun.until("upload failed", () -> "文件上传失败".equals(toast()));
        // The editor stays open and the email never reaches the profile, so a failed upload stops
        // the save.
        assertFalse(edit.isFinishing());
        assertNotEquals("never@example.com", api("GET", "profile", null).getAsJsonObject().get("Email").getAsString());
    }

    @Test
    public void myAppointmentsListBookingsAndOpenThemInAppointmentMode() {
        String phone = phone();
        // Books service 3 with a fresh phone and a comment through the API, so the list holds a
        // booking whose details are known.
        api("POST", "service/reservation", "{\"Id\":3,\"Mobile\":\"" + phone + "\",\"Comment\":\"下午来电\"}");
        // Grid item 1 opens the appointment list.
        ServiceAppointmentActivity list = (ServiceAppointmentActivity) open(mine(), 1);
        row(list.recyclerView, 0).performClick();
        ServiceDetailActivity detail = (ServiceDetailActivity) AppRun.next(list);
        // LocalDate.toString gives yyyy-MM-dd, and swapping dashes for slashes gives the
        // yyyy/MM/dd form that one detail text must start with.
        String today = java.time.LocalDate.now().toString().replace('-', '/');
        AppRun.until("detail", () -> AppRun.texts(detail).containsAll(List.of(phone, "下午来电")));
        assertTrue(AppRun.texts(detail).stream().anyMatch(x -> x.startsWith(today)));
    }

    @Test
    public void businessToolsOpenServicesAndNews() {
        // Business tools row 0 must open the service categories, and row 1 the industry news list.
        BusinessActivity tools = (BusinessActivity) open(mine(), 4);
        row(tools.recyclerView, 0).performClick();
        assertEquals(ServiceCategoryActivity.class, AppRun.next(tools).getClass());
        row(tools.recyclerView, 1).performClick();
        assertEquals(IndustryActivity.class, AppRun.next(tools).getClass());
    }

    /**
     * Reaches the news list through the business tools. It waits until a fragment sits in the
     * R.id.main container, because that fragment holds the list.
     */
    static IndustryActivity news() {
        BusinessActivity tools = (BusinessActivity) open(mine(), 4);
        row(tools.recyclerView, 1).performClick();
        IndustryActivity news = (IndustryActivity) AppRun.next(tools);
        AppRun.until("news list", () -> news.getSupportFragmentManager().findFragmentById(com.ralvebex.aifangjin.R.id.main) != null);
        return news;
    }

    @Test
    public void newsListsEachCategoryAndTheDropDownSwitchesIt() {
        IndustryActivity news = news();
        // The first category shows both category labels and a seeded headline.
        AppRun.until("category 1", () -> AppRun.texts(news).containsAll(List.of("行业动态", "政策解读", "二手房挂牌量持续增加")));
        // Clicking the container must expand the category drop-down, and its second tag switches
        // category. Afterwards the first category's headline must be gone.
        news.container.performClick();
        assertTrue(news.categoryView.expanded);
        news.categoryView.tagLayout.getChildAt(1).performClick();
        AppRun.until("category 2", () -> !AppRun.texts(news).contains("二手房挂牌量持续增加"));
    }

    @Test
    public void theNewsListComesBackWhenTheScreenIsRecreated() {
        // The activity is launched directly and not through the Mine tab, so the server and login
        // are set up here.
        AppRun.server();
        AppRun.loggedIn();
        org.robolectric.android.controller.ActivityController<IndustryActivity> screen =
                org.robolectric.Robolectric.buildActivity(IndustryActivity.class, new android.content.Intent()).setup();
        AppRun.until("category 1", () -> AppRun.texts(screen.get()).contains("二手房挂牌量持续增加"));
        // recreate() rebuilds the activity as a configuration change does. The list must load
        // again in the new instance, which screen.get() now returns.
        screen.recreate();
        AppRun.until("category 1 again", () -> AppRun.texts(screen.get()).contains("二手房挂牌量持续增加"));
    }

    /**
     * Opens the first article of the news list and waits until its information has loaded, so
     * callers can read its Name, Description and Id.
     */
    static IndustryDetailActivity article() {
        IndustryActivity news = news();
        app.industry.handlers.IndustryListFragment list = (app.industry.handlers.IndustryListFragment) news.getSupportFragmentManager().findFragmentById(com.ralvebex.aifangjin.R.id.main);
        row(list.recyclerView, 0).performClick();
        IndustryDetailActivity detail = (IndustryDetailActivity) AppRun.next(news);
        AppRun.until("detail", () -> detail.information != null);
        return detail;
    }

    @Test
    public void newsPosterShareSendsThePosterImage() {
        IndustryDetailActivity detail = article();
        // The header image serves as the share button, and the poster must show the article's
        // name.
        sharePoster(detail, detail.headerImage, detail.information.Name);
    }

    @Test
    public void newsDetailShowsTheArticleAndSharesItsLink() {
        IndustryDetailActivity detail = article();
        assertTrue(AppRun.texts(detail).contains(detail.information.Description));
        List<BaseReq> sent = wechat();
        detail.headerImage.performClick();
        ((ShareOptionDialog) ShadowDialog.getLatestDialog()).secondLayout.performClick();
        AppRun.until("share", () -> !sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(detail.information.Name, req.message.title);
        // The link must hold profile id 1 and this article's id.
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.contains("share.links.example/information.html?profileId=1&informationId=" + detail.information.Id));
    }
}

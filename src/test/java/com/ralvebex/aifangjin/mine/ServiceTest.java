/*
 * Robolectric tests for the Services tab, service categories, the PDF viewer, WeChat sharing and
 * appointment booking, plus static helpers that MineTest and SettingTest import. main() starts the
 * backend replacement, logs in and opens a tab of MainActivity. detail() builds on main() to reach
 * the first recommended service, and row() lays out a RecyclerView so one of its rows can be
 * clicked. wechat() puts a recording proxy in place of the app's WeChat API. api() calls the same
 * server as the seeded agent through a token held in a static field, and all three test classes
 * share that field.
 */
package com.ralvebex.aifangjin.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.mine.pdf.PDFViewActivity;
import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;
import com.ralvebex.aifangjin.ui.service.AppointmentActivity;
import com.ralvebex.aifangjin.ui.service.ServiceCategoryActivity;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
import app.dialog.ShareOptionDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Screen-level tests start here: server, login, then MainActivity with the tab at index `tab`
     * clicked. In these tests, tab 3 is Services and tab 4 is Mine.
     */
    static MainActivity main(int tab) {
        AppRun.server();
        AppRun.loggedIn();
        MainActivity main = AppRun.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        main.mainBar.tabLayout.getChildAt(tab).performClick();
        // A short settle lets the clicked tab's fragment attach, so currentFragment is the right
        // one.
        AppRun.settle(100);
        return main;
    }

    /**
     * Returns the row view at adapter position i. It first polls until the adapter holds more than
     * i items; for example, i = 2 needs a count of 3 or more.
     */
    static View row(RecyclerView list, int i) {
        AppRun.until("row " + i, () -> list.getAdapter().getItemCount() > i);
        // Robolectric draws no frames, so the list is measured and laid out by hand at exactly
        // 1080 by 4000 pixels. findViewByPosition finds only children the layout manager has laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Records what the app hands the WeChat SDK. */
    static List<BaseReq> wechat() {
        // Requests are added in send order, so sent.get(0) is the first one sent after wrapping.
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI sdk = MyApp.instance.wxApi;
        // The proxy keeps the API object held before it. sendReq is recorded and answered with
        // add's true, and every other method is passed on to the held object. Each call wraps
        // whatever wxApi holds at that moment, so it has to run before the click whose request is
        // awaited.
        MyApp.instance.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (p, m, a) -> m.getName().equals("sendReq") ? sent.add((BaseReq) a[0]) : m.invoke(sdk, a));
        return sent;
    }

    /**
     * Clicks confirm on the newest dialog, which must be a ConfirmDialog or the cast throws.
     */
    static void confirm() {
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
    }

    /**
     * The agent token used by api(). It is signed in on the first call and then kept for the rest
     * of the run, and SettingTest overwrites it before it changes the password.
     */
    static String token;

    /** Calls the backend replacement as the seeded agent and returns its Result. */
    static com.google.gson.JsonElement api(String method, String path, String json) {
        // The assignment inside the condition signs in only while no token is cached. Only the
        // reply's Result member is returned.
        return AppRun.api(method, path, json, token == null ? token = AppRun.signIn() : token).get("Result");
    }

    /** A phone number no test has used yet. */
    static String phone() {
        // The last eight digits of nanoTime, zero-padded, follow 137 to make eleven digits; a
        // remainder of 4521 gives 13700004521.
        return "137" + String.format("%08d", System.nanoTime() % 100000000);
    }

    static String toast() {
        // Text of the newest toast. Tests poll it with AppRun.until when the toast follows a
        // server reply.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Services tab, first recommended service (the mortgage service, id 1). */
    static ServiceDetailActivity detail() {
        MainActivity main = main(3);
        row(((app.service.listener.HomeFragment) main.currentFragment).recyclerView, 0).performClick();
        ServiceDetailActivity detail = (ServiceDetailActivity) AppRun.next(main);
        // The seeded service name only appears once the detail reply has been shown.
        AppRun.until("detail", () -> AppRun.texts(detail).contains("按揭贷款代办"));
        return detail;
    }

    @Test
    public void servicesTabListsRecommendedServicesAndOpensDetailAndCategories() {
        MainActivity main = main(3);
        app.service.listener.HomeFragment tab = (app.service.listener.HomeFragment) main.currentFragment;
        row(tab.recyclerView, 0).performClick();
        Activity detail = AppRun.next(main);
        assertEquals(ServiceDetailActivity.class, detail.getClass());
        AppRun.until("detail", () -> AppRun.texts(detail).contains("按揭贷款代办"));
        // A load-more call must leave the recommendation count as it was after the first load.
        int shown = tab.adapter.getItemCount();
        tab.refreshView.listener.onLoadMore();
        AppRun.settle(300);
        assertEquals(shown, tab.adapter.getItemCount());
        // Category shortcut 1 must open a list that holds another seeded service but not the one
        // on the detail screen.
        tab.categoryContainer.getChildAt(1).performClick();
        ServiceCategoryActivity cat = (ServiceCategoryActivity) AppRun.next(main);
        AppRun.until("category list", () -> AppRun.texts(cat).contains("家庭资产配置"));
        assertFalse(AppRun.texts(cat).contains("按揭贷款代办"));
    }

    @Test
    public void categoryTabsEachListTheirServices() {
        AppRun.server();
        AppRun.loggedIn();
        // The type extra selects category 0. Clicking tab row 2 must replace that list with the
        // services of another category.
        ServiceCategoryActivity cat = AppRun.launch(ServiceCategoryActivity.class, new Intent().putExtra("type", 0));
        AppRun.until("category 0", () -> AppRun.texts(cat).contains("按揭贷款代办"));
        row(cat.tabBar.tabRecycler, 2).performClick();
        AppRun.until("category 2", () -> AppRun.texts(cat).contains("康养社区参观") && !AppRun.texts(cat).contains("按揭贷款代办"));
    }

    @Test
    public void aCategoryListComesBackWhenTheScreenIsRecreated() {
        AppRun.server();
        AppRun.loggedIn();
        // setup() runs the activity through create, start and resume. recreate() then rebuilds it,
        // and the type 2 list must load again.
        org.robolectric.android.controller.ActivityController<ServiceCategoryActivity> screen =
                Robolectric.buildActivity(ServiceCategoryActivity.class, new Intent().putExtra("type", 2)).setup();
        AppRun.until("category 2", () -> AppRun.texts(screen.get()).contains("康养社区参观"));
        screen.recreate();
        AppRun.until("category 2 again", () -> AppRun.texts(screen.get()).contains("康养社区参观"));
    }

    @Test
    public void serviceDetailShowsThePdfThatItDownloads() {
        ServiceDetailActivity detail = detail();
        assertTrue(AppRun.texts(detail).contains("协助客户办理按揭贷款全流程。"));
        // Row 0 of the related list opens the PDF screen, and pages only appear once the file has
        // been downloaded and parsed.
        row(detail.relatedList, 0).performClick();
        PDFViewActivity pdf = (PDFViewActivity) AppRun.next(detail);
        AppRun.until("pdf pages", () -> pdf.pdfView.getPageCount() > 0);
    }

    @Test
    public void pdfViewRefusesEmptyAndNonPdfLinksAndReportsAFailedDownload() {
        // No login here. The viewer rejects the first two links right at launch, so their toasts
        // are read without polling.
        AppRun.server();
        AppRun.launch(PDFViewActivity.class, new Intent().putExtra("url", ""));
        assertEquals("空的连接", toast());
        AppRun.launch(PDFViewActivity.class, new Intent().putExtra("url", "seed/pic.png"));
        assertEquals("文件格式不正确", toast());
        // A pdf path the server lacks must report failure and leave the view with zero pages.
        PDFViewActivity pdf = AppRun.launch(PDFViewActivity.class, new Intent().putExtra("url", "seed/missing.pdf"));
        AppRun.until("failure", () -> "打开失败".equals(toast()));
        assertEquals(0, pdf.pdfView.getPageCount());
    }

    @Test
    public void serviceShareSendsTheLinkToWeChatAndCountsTheShare() {
        ServiceDetailActivity detail = detail();
        List<BaseReq> sent = wechat();
        // The share count is read before sharing, so the final check expects exactly two more; for
        // example, 5 before means 7 after.
        int shares = api("GET", "service/detail?Id=1", null).getAsJsonObject().get("ShareCount").getAsInt();
        detail.contactButton.performClick();
        ShareOptionDialog dialog = (ShareOptionDialog) ShadowDialog.getLatestDialog();
        // The second option sends to a chat session, and the link's is_show=1 comes from the card
        // state before the toggle.
        dialog.secondLayout.performClick();
        AppRun.until("share", () -> !sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("按揭贷款代办", req.message.title);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("share.links.example/service.html?profileId=1&serviceId=1&is_show=1"));
        // Toggling the card icon turns is_show to 0 for the next share. That share uses the first
        // option and the timeline scene.
        detail.idCardView.toggleIcon.performClick();
        detail.contactButton.performClick();
        ((ShareOptionDialog) ShadowDialog.getLatestDialog()).firstLayout.performClick();
        AppRun.until("second share", () -> sent.size() == 2);
        req = (SendMessageToWX.Req) sent.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("&is_show=0"));
        // Polled because the count on the server must catch up with both shares.
        AppRun.until("share counted", () -> api("GET", "service/detail?Id=1", null).getAsJsonObject().get("ShareCount").getAsInt() == shares + 2);
    }

    /** Picks the poster option (2) with storage granted, and shares the poster that opens to a WeChat chat. */
    static void sharePoster(Activity from, View shareButton, String title) {
        // Both storage permissions are granted on the application before the poster option is
        // chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<BaseReq> sent = wechat();
        shareButton.performClick();
        ((ShareOptionDialog) ShadowDialog.getLatestDialog()).thirdLayout.performClick();
        // The third option must start PosterActivity, and its texts must include the given title.
        PosterActivity poster = (PosterActivity) AppRun.next(from);
        assertTrue(AppRun.texts(poster).contains(title));
        poster.shareButton.performClick();
        // Two seconds of main-looper time let delayed poster work run before the send is awaited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        AppRun.until("poster share", () -> !sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The request must carry an image and not a web page.
        assertTrue(req.message.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXImageObject);
    }

    @Test
    public void servicePosterShareSendsThePosterImage() {
        ServiceDetailActivity detail = detail();
        sharePoster(detail, detail.contactButton, "按揭贷款代办");
    }

    @Test
    public void appointmentBooksTheService() {
        ServiceDetailActivity detail = detail();
        detail.submitButton.performClick();
        AppointmentActivity form = (AppointmentActivity) AppRun.next(detail);
        String phone = phone();
        form.inputMenu.editText.setText(phone);
        // The submit button stays disabled until both the phone field and the comment field hold
        // text.
        assertFalse(form.submitButton.isEnabled());
        form.inputArea.editText.setText("周末联系");
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();
        confirm();
        AppRun.until("result", () -> form.resultLayout.getVisibility() == View.VISIBLE);
        // The server's booking list must now contain the fresh phone.
        assertTrue(api("GET", "profile/service", null).toString().contains(phone));
    }

    @Test
    public void appointmentChecksThePhoneAndTheServersAnswers() {
        AppRun.server();
        AppRun.loggedIn();
        String booked = phone();
        // Books service 2 beforehand with a fresh phone, so the form can hit the already-booked
        // case.
        api("POST", "service/reservation", "{\"Id\":2,\"Mobile\":\"" + booked + "\"}");
        AppointmentActivity form = AppRun.launch(AppointmentActivity.class, new Intent().putExtra("Id", 2));
        form.inputArea.editText.setText("x");
        // Ten digits are refused locally with a toast, and no confirm dialog opens.
        form.inputMenu.editText.setText("1391234567");
        form.submitButton.performClick();
        assertEquals("手机号不正确", toast());
        assertNull(ShadowDialog.getLatestDialog());
        // The agent's own number passes the local check, but the server rejects it as a staff
        // number.
        form.inputMenu.editText.setText(AppRun.AGENT);
        form.submitButton.performClick();
        confirm();
        AppRun.until("staff", () -> "手机号为工作人员手机号，请重新填写".equals(toast()));
        // The number booked at the start must be rejected as already booked.
        form.inputMenu.editText.setText(booked);
        form.submitButton.performClick();
        confirm();
        AppRun.until("again", () -> "此手机号已预约，请更换手机号".equals(toast()));
    }
}

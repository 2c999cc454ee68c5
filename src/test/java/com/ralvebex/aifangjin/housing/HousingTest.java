/*
 * Drives the app's housing screens end to end under Robolectric, against the server that
 * AppRun.server starts and with the token from AppRun.loggedIn. The tests cover publishing and
 * editing through the send form, filtering and paging the listing list, and the detail screen's
 * home toggle, sharing and poster. Each test clicks through real activities, moving from one to
 * the next with AppRun.next, then checks both the views and the server's JSON read through call,
 * which fails the test on any nonzero Err. setUp writes the gallery files, registers the Gallery
 * provider under the media authority and subscribes the Events recorder to the shared EventBus;
 * tearDown unsubscribes it. Helpers such as pick, chooseArea, pickRegion and row replay
 * multi-screen gestures, while listing, mine and summary seed or read server state directly.
 */
package com.ralvebex.aifangjin.housing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;
import com.ralvebex.aifangjin.ui.main.H5Activity;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.media.CaptureActivity;
import com.ralvebex.aifangjin.ui.media.SelectMediaActivity;
import com.ralvebex.aifangjin.ui.media.VideoPlayActivity;
import com.ralvebex.aifangjin.ui.mine.poster.PosterActivity;
import com.ralvebex.aifangjin.ui.send.AreaSelectActivity;
import com.ralvebex.aifangjin.ui.send.SendActivity;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.dialog.ConfirmDialog;
import app.dialog.ShareOptionDialog;
import app.goods.property.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The housing list, a listing's detail, publishing and editing a listing. */
@RunWith(RobolectricTestRunner.class)
public class HousingTest {
    /**
     * Set in setUp from AppRun.loggedIn; call sends it with every request, so every server read or
     * write in these tests uses this one login.
     */
    private String token;

    /** The phone's gallery: one picture and one video. */
    public static class Gallery extends ContentProvider {
        /**
         * Written by setUp before the provider is registered. They are static because Robolectric
         * builds the provider from its class, so the files can't be passed to an instance.
         */
        static File picture, video;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the selection and sort arguments and returns a single row: the video file when
         * the URI text contains "video", otherwise the picture.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            File f = uri.toString().contains("video") ? video : picture;
            MatrixCursor c = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            // Fills each requested column: "_data" gets the file's absolute path, "duration" gets
            // 5000, and every other column, including any id or size column, gets the file's
            // length in bytes. For the video, asking for _data and _size gives its path and
            // 200000.
            for (int i = 0; i < columns.length; i++) row[i] = columns[i].equals("_data") ? f.getPath() : columns[i].equals("duration") ? 5000 : f.length();
            c.addRow(row);
            return c;
        }
        /**
         * The provider is read-only: type lookups return null, and inserts, deletes and updates
         * change nothing.
         */
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Records the events that the gift screens count. */
    public static class Events {
        /**
         * Holds every RentalEven and BonusEven posted while this recorder is registered, in
         * posting order. The publish test expects two after one publish, the detail test two by
         * the time of its chat share, and the edit test none.
         */
        final List<Object> got = new ArrayList<>();
        @org.greenrobot.eventbus.Subscribe public void on(com.ralvebex.aifangjin.bean.RentalEven e) { got.add(e); }
        @org.greenrobot.eventbus.Subscribe public void on(com.ralvebex.aifangjin.bean.BonusEven e) { got.add(e); }
    }

    /**
     * JUnit builds a new HousingTest for each test method, so each test starts with an empty list.
     */
    private final Events events = new Events();

    /**
     * The default EventBus lives for the whole process, so without unregistering, each finished
     * test's recorder would stay subscribed and keep collecting later tests' events.
     */
    @org.junit.After
    public void tearDown() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(events);
    }

    /**
     * Order matters. The server and token come first because call needs them. The files are
     * written before the provider that reports their paths is registered. The recorder subscribes
     * last, so nothing posted during setup is counted.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.server();
        token = AppRun.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the screens reached through pick find storage, camera and audio
        // access already granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        // Both files live in a DCIM folder under the app's external files directory; the provider
        // hands out their absolute paths through _data.
        File dir = new File(app.getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        Gallery.picture = new File(dir, "house.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            // A real 400 by 300 PNG, so any code that decodes or crops the picked picture gets
            // valid image data.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.video = new File(dir, "tour.mp4");
        // The video is 200000 zero bytes, not a playable file. Its duration comes from the
        // provider's duration column, and tests that need more metadata add it for this path
        // through ShadowMediaMetadataRetriever.
        try (FileOutputStream out = new FileOutputStream(Gallery.video)) { out.write(new byte[200_000]); }
        Robolectric.setupContentProvider(Gallery.class, "media");
        org.greenrobot.eventbus.EventBus.getDefault().register(events);
    }

    /**
     * Publishes a new listing from the home grid with two picked pictures, a unique name, price
     * 250 and the second area entry. It then checks the server copy and how the listing list shows
     * it.
     */
    @Test
    public void aPublishedListingShowsUnderMineAndInItsRegion() {
        MainActivity main = AppRun.launch(MainActivity.class, new Intent());
        RecyclerView grid = ((HomeFragment) main.currentFragment).functionRecycler;
        // The grid has no child views until it is measured and laid out, which layout does at 1080
        // by 1920. Its first cell opens the listing list.
        layout(grid, 1920);
        grid.getChildAt(0).performClick();
        GoodPropertiesActivity list = (GoodPropertiesActivity) AppRun.next(main);
        AppRun.until("the publish button", () -> list.headerView.getVisibility() == View.VISIBLE);
        list.headerView.performClick();
        SendActivity send = (SendActivity) AppRun.next(list);
        // The submit button starts disabled and is enabled only after the pictures, name, price
        // and area are set, as checked once the area is chosen.
        assertFalse(send.submitButton.isEnabled());
        pick(send, send.pictureSelector);
        // After the first pick, the first laid-out cell of the form's list is another picker. The
        // server copy later has both a CoverUrl and an Images entry under upload/.
        layout(send.recyclerView, 1920);
        pick(send, send.recyclerView.getChildAt(0));
        // System.nanoTime makes the name unique, so mine and row, which match by name, can't pick
        // up some other listing.
        String name = "新房 " + System.nanoTime();
        send.nameInput.setText(name);
        send.priceInput.editText.setText("250");
        // Area list index 1 is "福田区", which the server stores as region Id 2.
        chooseArea(send, 1);
        assertEquals("福田区", send.areaMenu.getValue());
        assertTrue(send.submitButton.isEnabled());
        send.submitButton.performClick();
        confirm(true);
        AppRun.until("the publish", send::isFinishing);
        // The toast and the two events follow only the confirmed publish; this test posts no
        // events itself.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, events.got.size());

        JsonObject posted = mine(name);
        assertEquals(2, posted.getAsJsonObject("Region").get("Id").getAsInt());
        // Uploaded media come back as server-relative paths under upload/, unlike the seed/ paths
        // that listing posts.
        assertTrue(posted.get("CoverUrl").getAsString().startsWith("upload/"));
        assertTrue(posted.getAsJsonArray("Images").get(0).getAsJsonObject().get("ImageUrl").getAsString().startsWith("upload/"));

        // A freshly opened list shows what the server now returns; row loads further pages if the
        // new listing isn't on the first one.
        GoodPropertiesActivity mine = open();
        View row = row(mine, name);
        // The agent's own listing shows the edit action, while another agent's listing in the same
        // region hides it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_edit).getVisibility());
        assertEquals("福田区", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        // Region label 2 narrows the list to region Id 2, where the new listing was published, so
        // it must still be found there. Label 0 then returns to all regions, shown as "全部".
        pickRegion(mine, 2);
        assertTrue(mine.goodsList.stream().allMatch(h -> h.Region.Id == 2));
        assertEquals(View.GONE, row(mine, "滨江壹号 2室1厅").findViewById(R.id.tv_edit).getVisibility());
        row(mine, name);
        pickRegion(mine, 0);
        assertEquals("全部", mine.countText.getText().toString());
        row(mine, name);
    }

    /**
     * Opens listing 2 from region 2 and walks the detail screen: its texts, the cover link, a
     * service row, the home toggle, a chat share of another agent's listing, and the poster.
     */
    @Test
    public void theDetailAddsToHomeAndSharesToWeChatOrAsAPoster() {
        List<SendMessageToWX.Req> sent = weChat();
        GoodPropertiesActivity list = open();
        pickRegion(list, 2);
        PropertiesDetailActivity detail = (PropertiesDetailActivity) tap(list, row(list, "滨江壹号 2室1厅").findViewById(R.id.ll_properties));
        // Waits for the listing, profile and services to load and for the cover to get its click
        // listener; until then a click on it would start nothing.
        AppRun.until("the detail", () -> detail.housing != null && detail.profile != null && !detail.services.isEmpty() && detail.coverImage.hasOnClickListeners());
        assertTrue(AppRun.texts(detail).containsAll(List.of("滨江壹号 2室1厅", "258.5", "福田区", "张伟", "按揭贷款代办")));
        detail.coverImage.performClick();
        // started pops the next started activity from the application's queue, so these checks
        // must come in the order the clicks happened.
        assertEquals("https://pages.example/notice.html", started(H5Activity.class).getStringExtra("linkUrl"));
        layout(detail.serviceList, 1920);
        detail.serviceList.getChildAt(0).findViewById(R.id.for_information_layout).performClick();
        assertEquals(detail.services.get(0).Id, started(ServiceDetailActivity.class).getIntExtra("Id", 0));

        // Clicks the home icon twice, to the opposite state and back: starting from 0, the loop
        // expects 1 and then 0. Each click must reach the server, and the listing ends as it
        // started.
        int was = detail.housing.IsAddHome;
        for (int now : new int[] {1 - was, was}) {
            detail.collectImage.performClick();
            AppRun.until("the home list", () -> detail.housing.IsAddHome == now);
            assertEquals(now, call("GET", "housing/detail?Id=2", null).getAsJsonObject().get("IsAddHome").getAsInt());
        }

        // Baseline totals, compared after the share.
        JsonObject before = summary();
        // After this toggle the shared link carries is_show=0, whereas the own-listing share in
        // another test, with the toggle untouched, carries is_show=1.
        detail.callButton.performClick();
        assertEquals("显示名片", detail.cardToggleText.getText().toString());
        // Option 1 is the chat share, sent with WXSceneSession. Option 0 is the timeline and
        // option 2 the poster.
        share(detail, 1);
        AppRun.until("the chat share", () -> sent.size() == 1);
        SendMessageToWX.Req req = sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("滨江壹号 2室1厅", req.message.title);
        // Nothing is published here, so the two recorded events come from this test's own clicks.
        assertEquals(2, events.got.size());
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("share.links.example/housing.html?profileId=1&housingId=2&is_show=0"));
        // Sharing another agent's listing raises both the forward total and the share total by
        // one. summary is polled until both match.
        AppRun.until("the share and forward", () -> summary().get("TotalForwardCount").getAsInt() == before.get("TotalForwardCount").getAsInt() + 1
                && summary().get("TotalShareCount").getAsInt() == before.get("TotalShareCount").getAsInt() + 1);

        // The poster option opens PosterActivity and leaves its bitmap in the static posterBitmap.
        share(detail, 2);
        assertEquals(PosterActivity.class, AppRun.next(detail).getClass());
        assertNotNull(PosterActivity.posterBitmap);
    }

    /**
     * With an id the server doesn't have, the detail never sets housing, and the home icon click
     * must neither fail nor load anything. The settles let pending requests finish before the
     * check.
     */
    @Test
    public void theHomeIconOfAListingThatNoLongerExistsDoesNothing() {
        PropertiesDetailActivity detail = AppRun.launch(PropertiesDetailActivity.class, new Intent().putExtra("id", 999999));
        AppRun.settle(300);
        detail.collectImage.performClick();
        AppRun.settle(100);
        assertNull(detail.housing);
    }

    /**
     * Shares the agent's own new listing to the timeline. Unlike a share of another agent's
     * listing, this raises only the share total.
     */
    @Test
    public void sharingOwnListingToMomentsSendsNoForward() {
        List<SendMessageToWX.Req> sent = weChat();
        int id = mine(listing(1)).get("Id").getAsInt();
        JsonObject before = summary();
        PropertiesDetailActivity detail = AppRun.launch(PropertiesDetailActivity.class, new Intent().putExtra("id", id));
        AppRun.until("the detail", () -> detail.housing != null && detail.profile != null);
        share(detail, 0);
        AppRun.until("the moments share", () -> sent.size() == 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(0).scene);
        // The link ends with the new listing's id and is_show=1, since the card toggle wasn't
        // touched.
        assertTrue(((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl.endsWith("housingId=" + id + "&is_show=1"));
        AppRun.until("the share", () -> summary().get("TotalShareCount").getAsInt() == before.get("TotalShareCount").getAsInt() + 1);
        // The extra wait gives any late forward request time to land before the forward total is
        // compared.
        AppRun.settle(200);
        assertEquals(before.get("TotalForwardCount"), summary().get("TotalForwardCount"));
    }

    /**
     * Opens the edit form for a listing seeded in region 3 at price 99. The form title, the area
     * "宝安区" and the price "99.0" come from the server copy, and a picked video goes through the
     * transcoder before saving.
     */
    @Test
    public void editFillsTheFormAndSavesTheChangesWithAVideo() {
        String name = listing(3);
        GoodPropertiesActivity list = open();
        SendActivity send = (SendActivity) tap(list, row(list, name).findViewById(R.id.tv_edit));
        AppRun.until("the form", () -> name.equals(send.nameInput.getText().toString()));
        assertEquals("修改", send.titleBar.titleView.getText().toString());
        assertEquals("宝安区", send.areaMenu.getValue());
        assertEquals("99.0", send.priceInput.getInput());
        // Registers metadata for the gallery video's path, so the app's metadata reads of the
        // picked file return a value.
        ShadowMediaMetadataRetriever.addMetadata(Gallery.video.getPath(), 20, "8000000");
        pick(send, send.videoSelector);
        // Waits for the transcoder to add one pending URL for the picked video.
        AppRun.until("the transcoder", () -> send.pendingUrls.size() == 1);
        send.nameInput.setText(name + " 改");
        send.submitButton.performClick();
        confirm(true);
        AppRun.until("the edit", send::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // An edit posts neither event, unlike a publish.
        assertTrue(events.got.isEmpty());

        JsonObject edited = mine(name + " 改");
        assertTrue(edited.get("VideoUrl").getAsString().startsWith("upload/"));
        // The seeded image is kept; only the name and the video changed.
        assertEquals(1, edited.getAsJsonArray("Images").size());
        PropertiesDetailActivity detail = AppRun.launch(PropertiesDetailActivity.class, new Intent().putExtra("id", edited.get("Id").getAsInt()));
        AppRun.until("the video", () -> detail.videoView.getVisibility() == View.VISIBLE);
        // Robolectric's MediaPlayer shadow needs media info for a data source. This gives any
        // source a 5000 ms duration with no preparation delay, so the next screen's player can
        // prepare it.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        detail.videoView.performClick();
        assertEquals(VideoPlayActivity.class, AppRun.next(detail).getClass());
    }

    /**
     * Delete shows a confirm dialog: cancel leaves the listing on the server, and confirm removes
     * it from both the list and the server. The detail for the removed id still loads a housing
     * object but shows the invalid layout instead of the content.
     */
    @Test
    public void deleteAsksFirstThenRemovesTheListing() {
        String name = listing(3);
        GoodPropertiesActivity list = open();
        int id = mine(name).get("Id").getAsInt();
        row(list, name).findViewById(R.id.tv_delete).performClick();
        confirm(false);
        // The settle gives any request that a cancel might send time to land before the server
        // check.
        AppRun.settle(200);
        assertNotNull(mine(name));
        row(list, name).findViewById(R.id.tv_delete).performClick();
        confirm(true);
        AppRun.until("the removal", () -> list.goodsList.stream().noneMatch(h -> h.Name.equals(name)));
        assertNull(mine(name));

        PropertiesDetailActivity detail = AppRun.launch(PropertiesDetailActivity.class, new Intent().putExtra("id", id));
        AppRun.until("the detail", () -> detail.housing != null);
        assertEquals(View.VISIBLE, detail.invalidLayout.getVisibility());
        assertEquals(View.GONE, detail.contentLayout.getVisibility());
    }

    /**
     * Deletes the listing on the server after the edit form has loaded it, so the save is refused
     * with "修改失败" and the form stays open. Back then asks the edit-mode discard question, which
     * differs from the new-listing one.
     */
    @Test
    public void anEditOfAListingDeletedMeanwhileFailsAndStays() {
        String name = listing(1);
        int id = mine(name).get("Id").getAsInt();
        SendActivity send = AppRun.launch(SendActivity.class, new Intent().putExtra("Id", id));
        AppRun.until("the form", () -> send.detail != null);
        call("DELETE", "housing/mine?Id=" + id, null);
        send.submitButton.performClick();
        assertEquals("是否修改房源", ((ConfirmDialog) ShadowDialog.getLatestDialog()).config.message);
        confirm(true);
        AppRun.until("the refusal", () -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isFinishing());
        send.onBackPressed();
        assertEquals("确定放弃修改房源吗？", ((ConfirmDialog) ShadowDialog.getLatestDialog()).config.message);
    }

    @Test
    public void aVideoThatFailsToCompressClosesTheDialogAndStaysAsPicked() {
        SendActivity send = AppRun.launch(SendActivity.class, new Intent());
        new File(send.compressedVideoPath).mkdirs(); // the transcoder can't write its output
        ShadowMediaMetadataRetriever.addMetadata(Gallery.video.getPath(), 20, "8000000");
        pick(send, send.videoSelector);
        // The transcoder's executor is cleared when the progress dialog closes, so null here means
        // the failure path ran to its end.
        AppRun.until("the dialog to close, which ends the transcoder", () -> send.executor == null);
        assertFalse(send.compressDialog.isShowing());
        assertTrue(send.pendingUrls.isEmpty());
        // On failure the picked original stays in pendingVideos and nothing joins pendingUrls.
        assertEquals(Gallery.video.getPath(), send.pendingVideos.get(0).path);
    }

    /**
     * Seeds 11 listings in region 3 so that it holds more than one page. The first load shows 10,
     * loading more appends rows with no repeated Id, and refresh goes back to 10.
     */
    @Test
    public void theListPagesByItemCount() {
        for (int i = 0; i < 11; i++) listing(3);
        GoodPropertiesActivity list = open();
        pickRegion(list, 3);
        assertEquals(10, list.goodsList.size());
        list.springView.listener.onLoadMore();
        AppRun.until("the next page", () -> list.goodsList.size() > 10);
        assertEquals(list.goodsList.size(), list.goodsList.stream().map(h -> h.Id).distinct().count());
        list.springView.listener.onRefresh();
        AppRun.until("the first page again", () -> list.goodsList.size() == 10);
    }

    /**
     * Back on an empty form asks before discarding, and cancelling keeps the form. A price of
     * "12a" is refused with "价格输入有误" after confirming, and the form stays until back is confirmed.
     */
    @Test
    public void backAsksBeforeDiscardingAndAWrongPriceIsNotSent() {
        SendActivity send = AppRun.launch(SendActivity.class, new Intent());
        send.titleBar.backButton.performClick();
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定放弃发布房源吗?", ask.config.message);
        ask.cancelButton.performClick();
        assertFalse(send.isFinishing());

        pick(send, send.pictureSelector);
        send.nameInput.setText("价格错");
        send.priceInput.editText.setText("12a");
        chooseArea(send, 0);
        send.submitButton.performClick();
        confirm(true);
        AppRun.until("the price check", () -> "价格输入有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isFinishing());
        send.onBackPressed();
        confirm(true);
        assertTrue(send.isFinishing());
    }

    /**
     * RecyclerViews create child views only after a measure and layout pass. This gives the view
     * an exact 1080-pixel width and the given height, so getChildAt and
     * findViewHolderForAdapterPosition find rows.
     */
    private static void layout(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /**
     * Clicks the view and returns the activity that the click started from the given one, via
     * AppRun.next.
     */
    private static Activity tap(Activity from, View view) {
        view.performClick();
        return AppRun.next(from);
    }

    /** Stands in for WeChat: what the app hands the OpenSDK is kept. */
    private static List<SendMessageToWX.Req> weChat() {
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // Every IWXAPI method call reaches this handler. sendReq requests are added to the
        // returned list, methods returning boolean get true, and all others get null.
        MyApp.instance.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[] {IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) a[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        return sent;
    }

    /**
     * Consumes the next started activity from the application's queue and checks its class, so
     * calls must follow the order in which the activities were started.
     */
    private static Intent started(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Clicks confirm or cancel on the most recently shown ConfirmDialog, so it must run right
     * after the click that opens that dialog.
     */
    private static void confirm(boolean yes) {
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        (yes ? dialog.confirmButton : dialog.cancelButton).performClick();
    }

    /** Picks the gallery's first item from the album, cropping it where the picker asks for that. */
    private static void pick(Activity host, View trigger) {
        // The trigger opens a source dialog, and the dialog's second entry opens the album.
        trigger.performClick();
        RecyclerView sources = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        layout(sources, 600);
        sources.getChildAt(1).performClick();
        SelectMediaActivity album = (SelectMediaActivity) AppRun.next(host);
        // Waits until the album's adapter holds an item from Gallery before laying out the grid
        // and tapping the first item.
        AppRun.until("the album", () -> album.mediaAdapter.getItemCount() > 0);
        layout(album.recyclerView, 1920);
        album.recyclerView.getChildAt(0).performClick();
        album.confirmText.performClick();
        // Cropping follows only when the static selectBuilder asks for it. In that case the
        // capture screen is drawn once into an offscreen bitmap before retakeButton is clicked.
        if (SelectMediaActivity.selectBuilder.crop) {
            CaptureActivity crop = (CaptureActivity) AppRun.next(album);
            View screen = crop.getWindow().getDecorView();
            screen.draw(new android.graphics.Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            crop.retakeButton.performClick();
        }
        // A short settle so the chosen media reaches the form before the caller continues.
        AppRun.settle(50);
    }

    private static void chooseArea(SendActivity send, int index) {
        send.areaMenu.performClick();
        AreaSelectActivity area = (AreaSelectActivity) AppRun.next(send);
        AppRun.until("the regions", () -> area.adapter.getItemCount() > 0);
        layout(area.recyclerView, 1920);
        area.recyclerView.getChildAt(index).performClick();
        area.confirmButton.performClick();
        assertTrue(area.isFinishing());
        // Robolectric doesn't return a finished activity's result to its caller, so the test hands
        // it over. receiveResult finds the request code by matching this intent to the one send
        // started for a result.
        shadowOf(send).receiveResult(new Intent(send, AreaSelectActivity.class), shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
    }

    /**
     * Waits for both the listings and the regions, since pickRegion uses the region popup.
     */
    private static GoodPropertiesActivity open() {
        GoodPropertiesActivity list = AppRun.launch(GoodPropertiesActivity.class, new Intent());
        AppRun.until("the list", () -> list.goodsList.size() > 0 && list.regions.size() > 0);
        return list;
    }

    /** Picks label n of the region popup (0 all, else the n-th region). */
    private static void pickRegion(GoodPropertiesActivity list, int n) {
        list.filterButton.performClick();
        list.regionAdapter.labelsView.getChildAt(n).performClick();
        AppRun.settle(300);
        // listMode is 1 for all regions and 2 for a single region. The first row's Region.Id
        // equals n, so label n is region Id n.
        assertEquals(n == 0 ? 1 : 2, list.listMode);
        assertTrue(n == 0 || list.goodsList.get(0).Region.Id == n);
    }

    /** The listing's row, loading further pages as a user scrolling down would. */
    private static View row(GoodPropertiesActivity list, String name) {
        // loaded starts at -1 so the loop runs at least once. Each pass scans what is loaded and,
        // if the name is absent, asks for another page and settles 300 ms. The loop stops when a
        // page adds nothing: with 10 rows, a load bringing 15 and the next bringing none, it ends
        // after its second pass and throws.
        for (int loaded = -1; loaded < list.goodsList.size(); AppRun.settle(300)) {
            loaded = list.goodsList.size();
            for (int i = 0; i < loaded; i++)
                if (list.goodsList.get(i).Name.equals(name)) {
                    // Laid out, scrolled, then laid out again, because scrollToPosition takes
                    // effect only on the next layout, and only then does the row's view holder
                    // exist.
                    layout(list.housingList, 1920);
                    list.housingList.scrollToPosition(i);
                    layout(list.housingList, 1920);
                    return list.housingList.findViewHolderForAdapterPosition(i).itemView;
                }
            list.springView.listener.onLoadMore();
        }
        throw new AssertionError("no row " + name);
    }

    private static void share(PropertiesDetailActivity detail, int option) {
        detail.rootView.performClick();
        ShareOptionDialog dialog = (ShareOptionDialog) ShadowDialog.getLatestDialog();
        // Options 0, 1 and 2 are the dialog's first, second and third layouts. The tests use 0 for
        // the timeline, 1 for chat and 2 for the poster.
        new View[] {dialog.firstLayout, dialog.secondLayout, dialog.thirdLayout}[option].performClick();
    }

    /**
     * Always read with VisibleRange -1, so before and after counts come from the same query and
     * differ only by what the test did.
     */
    private JsonObject summary() {
        return call("GET", "share/visit/summary?VisibleRange=-1", null).getAsJsonObject();
    }

    /** Posts a listing of the agent's own in region r through the server's API, and returns its name. */
    private String listing(int r) {
        String name = "房源 " + System.nanoTime();
        // The name holds only fixed text and digits, so building the JSON by concatenation needs
        // no escaping. The listing uses seed/ media and IsShare 0.
        call("POST", "housing/mine", "{\"Name\":\"" + name + "\",\"Price\":99,\"RegionId\":" + r + ",\"CoverUrl\":\"seed/pic.png\",\"Images\":[\"seed/pic.png\"],\"IsShare\":0}");
        return name;
    }

    /** The agent's listing of that name, read page by page from the server. */
    private JsonObject mine(String name) {
        // Steps Offset by 10 per request and returns the first row with that name, or null once a
        // page comes back empty.
        for (int offset = 0; ; offset += 10) {
            JsonArray rows = call("GET", "housing/mine?Offset=" + offset, null).getAsJsonArray();
            if (rows.size() == 0) return null;
            for (JsonElement e : rows) if (e.getAsJsonObject().get("Name").getAsString().equals(name)) return e.getAsJsonObject();
        }
    }

    /**
     * Any nonzero Err fails the test here, so callers only handle the Result.
     */
    private JsonElement call(String method, String path, String body) {
        JsonObject result = AppRun.api(method, path, body, token);
        assertEquals(0, result.get("Err").getAsInt());
        return result.get("Result");
    }
}

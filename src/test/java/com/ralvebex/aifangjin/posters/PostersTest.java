/*
 * Robolectric tests and shared helpers for the poster screens. One test browses posters by
 * category and shares one to WeChat Moments; the other makes a poster from a picked image and
 * shares it to a chat. main prepares a fresh event bus, the test server, a login, a recording
 * WeChat API and storage permissions, then opens MainActivity on its home tab. tap, dialog and
 * wechat then wait for a bound row, a dialog on show, or a request. ActivityTest and GiftTest call
 * these same helpers, so the request list is static and main clears it on each call.
 */
package com.ralvebex.aifangjin.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ResourceListDialog;
import app.dialog.TwoOptionDialog;

import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.homepage.activity.AcquisitionPostersActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.MakePosterActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.PostersDetailActivity;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.media.SelectMediaActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostersTest {
    /**
     * Filled by the WeChat proxy and drained oldest first by wechat.
     */
    static final List<SendMessageToWX.Req> sent = new ArrayList<>();

    /** The logged-in agent's main screen on its home tab, with WeChat requests recorded. */
    static MainActivity main() {
        return main(AppRun::loggedIn);
    }

    /**
     * Everything the launch depends on (bus, server, login, WeChat proxy and permissions) is set
     * before MainActivity is created.
     */
    static MainActivity main(Runnable login) {
        sent.clear();
        AppRun.freshEventBus();
        AppRun.server();
        login.run();
        // Stands in for every IWXAPI method: sendReq requests are recorded, methods returning
        // boolean give true, those returning int give 0, and all others give null, so
        // isWXAppInstalled, for one, returns true.
        MyApp.instance.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) a[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRun.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // Tab 0 is home; the settle lets its first loads lay out before any row is tapped.
        main.showFragment(0);
        AppRun.settle(300);
        return main;
    }

    /**
     * Scrolling inside the wait gives an offscreen row a holder; the click then goes to that row's
     * itemView.
     */
    static void tap(RecyclerView list, int position) {
        AppRun.until("row " + position, () -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lets the app's delayed work run (the clock of the main looper moves on) until a WeChat request is sent. */
    static SendMessageToWX.Req wechat() {
        AppRun.until("the WeChat request", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !sent.isEmpty();
        });
        // Removing the request means a later wait cannot return one that was already checked.
        return sent.remove(0);
    }

    /** Waits for a dialog of the type to show (the home tab's daily ad may show one of its own). */
    static <T extends Dialog> T dialog(Class<T> type) {
        // isShowing is checked too, because getLatestDialog can still return a dialog that has
        // been dismissed.
        AppRun.until(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void postersByCategoryAndOneSharedToMoments() {
        MainActivity main = main();
        tap(main.findViewById(R.id.functionRecycler), 3);
        AcquisitionPostersActivity posters = (AcquisitionPostersActivity) AppRun.next(main);
        // The first category has two posters and the second has one; the right button's popup
        // lists the category labels, and choosing one closes it and reloads that category.
        AppRun.until("the first category's posters", () -> posters.posters.size() == 2);
        assertTrue(AppRun.texts(posters).containsAll(List.of("节日海报", "楼盘海报")));
        tap(posters.navRecyclerView, 1);
        AppRun.until("the second category's posters", () -> posters.posters.size() == 1);
        posters.rightButton.performClick();
        ViewGroup labels = posters.pageLoader.getContentView().findViewById(R.id.labels);
        assertEquals("节日海报", ((TextView) labels.getChildAt(0)).getText().toString());
        labels.getChildAt(0).performClick();
        assertFalse(posters.pageLoader.isShowing());
        AppRun.until("the first category's posters again", () -> posters.posters.size() == 2);
        tap(posters.posterRecyclerView, 0);
        PostersDetailActivity detail = (PostersDetailActivity) AppRun.next(posters);
        AppRun.until("the agent's contact", () -> detail.nicknameView.getText().length() > 0);
        detail.shareButton.performClick();
        // meat_food shares to the timeline; in the next test, vegetarian_food shares to a chat.
        dialog(TwoOptionDialog.class).findViewById(R.id.meat_food).performClick();
        SendMessageToWX.Req req = wechat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    @Test
    public void aPosterMadeFromAPickedImageIsSharedToChat() throws Exception {
        MainActivity main = main();
        tap(main.findViewById(R.id.functionRecycler), 3);
        AcquisitionPostersActivity posters = (AcquisitionPostersActivity) AppRun.next(main);
        AppRun.until("the posters", () -> !posters.posters.isEmpty());
        posters.headerView.performClick();
        MakePosterActivity make = (MakePosterActivity) AppRun.next(posters);
        AppRun.until("the agent's contact", () -> make.nicknameTextView.getText().length() > 0);
        make.shareButton.performClick();
        // Sharing before any image has been chosen is refused with this toast.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        make.posterImage.performClick();
        // Row 1 opens the media picker, which the test bypasses: a 40 x 60 PNG is written to the
        // cache and handed straight to SelectMediaActivity's static selectListener.
        tap(dialog(ResourceListDialog.class).findViewById(R.id.list_view), 1);
        AppRun.next(make);
        File picked = new File(make.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaBean media = new MediaBean();
        media.path = picked.getPath();
        SelectMediaActivity.selectBuilder.selectListener.onSelect(new ArrayList<>(List.of(media)));
        // onSelect has stored the path by the time it returns, before the share is tapped.
        assertEquals(picked.getPath(), make.uploadedImage);
        make.shareButton.performClick();
        dialog(TwoOptionDialog.class).findViewById(R.id.vegetarian_food).performClick();
        SendMessageToWX.Req req = wechat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }
}

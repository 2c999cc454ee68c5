/*
 * Robolectric tests send one profile request from a launched screen through t.request and
 * ApiClient.apiService.getProfile, and read what reaches a ResultCallback. The request helper
 * waits until the callback has fired with the tag 7 it passed, then checks that it ran on the main
 * looper's thread. The tests differ only in setup: a logged-in agent gets Err 0 and its own
 * mobile, a stale token gets Err 1, and a server address at port 9 on the local host ends in
 * onFailure.
 */
package com.ralvebex.aifangjin.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.download.ResultCallback;

import b.v.t;

import com.ralvebex.aifangjin.AppRun;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.mine.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A screen's request goes through t.request, ApiClient and the token interceptor to the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    /**
     * Keeps the latest callback's object or throwable, its tag and the thread it ran on; tag
     * starts at -1, so a wait on tag 7 ends only after a callback has run.
     */
    static class Recorder implements ResultCallback {
        Object result;
        Throwable failure;
        int tag = -1;
        Thread thread;

        @Override
        public void onSuccess(Object object, int tag) {
            result = object;
            this.tag = tag;
            thread = Thread.currentThread();
        }

        @Override
        public void onFailure(Throwable t, int tag) {
            failure = t;
            this.tag = tag;
            thread = Thread.currentThread();
        }
    }

    private Recorder request(BaseActivity screen) {
        Recorder recorder = new Recorder();
        t.request(screen, false, 7, ApiClient.apiService.getProfile(), recorder);
        // The answer arrives asynchronously, so the helper waits for the tag instead of reading
        // the recorder at once.
        AppRun.until("the profile answer", () -> recorder.tag == 7);
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        return recorder;
    }

    @Test
    public void theAnswerReachesTheCallbackOnTheMainThreadWithItsTag() {
        AppRun.server();
        AppRun.loggedIn();
        BaseActivity screen = AppRun.launch(WebActivity.class, new Intent());
        ResultBean<?> answer = (ResultBean<?>) request(screen).result;
        assertEquals(0, answer.Err);
        assertEquals(AppRun.AGENT, ((ProfileBean) answer.Result).Mobile);
    }

    @Test
    public void anErrAndAFailedRequestTakeTheirBranches() {
        String url = AppRun.server().url();
        BaseActivity screen = AppRun.launch(WebActivity.class, new Intent());
        // A token the backend does not accept still comes back through onSuccess, with Err 1 in
        // the ResultBean rather than a failure.
        screen.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "stale").commit();
        assertEquals(1, ((ResultBean<?>) request(screen).result).Err);
        // Points the client at port 9 on the local host so that the next request fails into
        // onFailure; the finally puts the server URL back so no later request is left pointing
        // there.
        System.setProperty("aifangjin.server", "http://127.0.0.1:9/");
        try {
            assertNotNull(request(screen).failure);
        } finally {
            System.setProperty("aifangjin.server", url);
        }
    }
}

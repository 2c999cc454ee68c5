package com.ralvebex.aifangjin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** Runs the app under Robolectric against the backend replacement, as a phone would. */
public final class AppRun {
    public static BackendServer server;
    private static android.app.Application lastApplication;
    /** Errors that the app's requests raised and that nothing handled: a test fails on them. */
    public static final List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();

    static {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (!errors.isEmpty()) {
            Throwable first = errors.get(0);
            errors.clear();
            throw new AssertionError("unhandled error in the app", first);
        }
    }

    /** Screens of earlier tests are never destroyed: a fresh EventBus keeps them from answering later events. */
    public static void freshEventBus() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the backend replacement once and points the app's hosts at it. */
    public static BackendServer server() {
        if (RuntimeEnvironment.getApplication() != lastApplication) { // a new test begins
            lastApplication = RuntimeEnvironment.getApplication();
            long end = System.currentTimeMillis() + 3000; // late answers to the test before are dropped, unheard by its screens
            while (server != null && System.currentTimeMillis() - server.lastAnswer < 300 && System.currentTimeMillis() < end) {
                try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            }
            errors.clear();
            freshEventBus();
            try {
                Object rx = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                java.lang.reflect.Field handler = rx.getClass().getDeclaredField("handler");
                handler.setAccessible(true);
                ((android.os.Handler) handler.get(rx)).removeCallbacksAndMessages(null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("aifangjin.server", server.url());
        }
        return server;
    }

    /** The backend replacement's data, which a test changes in place and restores. */
    public static com.google.gson.JsonObject db() {
        try {
            java.lang.reflect.Field db = BackendServer.class.getDeclaredField("db");
            db.setAccessible(true);
            return (com.google.gson.JsonObject) db.get(server());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Leaves the app as the seeded agent's login leaves it: the token saved and the profile
     * cached (as the login screen does), so that a test can open any screen behind the login.
     */
    public static String loggedIn() {
        return loggedIn(AGENT);
    }

    /** The same for another seeded agent (their password is the same). */
    public static String loggedIn(String agent) {
        com.google.gson.JsonObject result = signInResult(agent);
        String token = result.get("Token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("user", android.content.Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        b.v.t.saveProfile(new com.google.gson.Gson().fromJson(result.get("Profile"), com.ralvebex.aifangjin.bean.ProfileBean.class));
        return token;
    }

    /** Signs the seeded agent in at the backend replacement and returns the token. */
    public static String signIn() {
        return signInResult(AGENT).get("Token").getAsString();
    }

    private static com.google.gson.JsonObject signInResult(String agent) {
        return api("POST", "account/signin", "{\"AccountId\":\"" + agent + "\",\"Password\":\"" + PASSWORD + "\",\"IsSms\":0}", null)
                .getAsJsonObject("Result");
    }

    /** Calls the backend replacement's API (with the token where one is given) and returns its whole answer. */
    public static com.google.gson.JsonObject api(String method, String path, String json, String token) {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(server().url() + "api.service.example/api/v1/" + path)
                .method(method, json == null ? null : okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json));
        if (token != null) request.header("Token", token);
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The seeded agent's phone and password. */
    public static final String AGENT = "13800000000", PASSWORD = "123456";

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Lets the main looper and the app's background work settle for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        idle();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another one, and starts that one as the system would. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        until("a screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return launch(type, started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts that the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}

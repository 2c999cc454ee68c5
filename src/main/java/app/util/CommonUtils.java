/*
 * Static helpers for the screens. Most of them forward directly to b.v.t, which does the requests,
 * uploads, image loads, preference access and formatting. Three helpers do their own work: one
 * posts a potential customer as a JSON body, one formats seconds as minutes and seconds, and one
 * turns a "yyyy-MM-dd" date into a whole day count. The static locationJson field is shared text
 * that other code fills and reads.
 */
package app.util;

import app.base.BaseActivity;
import app.callback.ErrCodeOnlyCallback;
import app.callback.ErrorCodeListener;
import app.callback.RefSettingsListener;
import app.download.ApiClient;
import app.download.ResultCallback;
import app.homepage.callback.ProfileListener;
import app.homepage.callback.ProfileDetailListener;
import app.media.FolderType;
import app.media.UploadCallback;

import b.v.t;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ReqAddPotentialCustomer;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.Observable;

/**
 * The helpers of b.v.t under the names the screens use, and the few that t lacks.
 */
public final class CommonUtils {
    /** The text of assets/Location.json, once read. */
    public static String locationJson;

    public static void request(BaseActivity host, boolean showLoading, int tag, Observable<?> source, ResultCallback callback) {
        // Forwards all arguments unchanged. The source is subscribed on an IO thread and its
        // results are delivered on the main thread through a RequestObserver.
        t.request(host, showLoading, tag, source, callback);
    }

    public static void addPotentialCustomer(BaseActivity host, ReqAddPotentialCustomer customer, ErrorCodeListener listener) {
        // Serialises the customer with Gson into a JSON request body and posts it with the loading
        // indicator on and tag 0. ErrCodeOnlyCallback passes only the error code on to the
        // listener.
        t.request(host, true, 0, ApiClient.apiService.postPotentialCustomer(ApiClient.toJsonBody(new Gson().toJson(customer))), new ErrCodeOnlyCallback(listener));
    }

    public static void loadUserInfo(BaseActivity host, ProfileListener listener) {
        // Loads without a loading indicator. The result reaches the listener through a
        // ProfileCallback wrapper.
        t.loadUserInfo(host, listener);
    }

    public static void loadProfile(BaseActivity host, ProfileDetailListener listener) {
        t.loadProfile(host, listener);
    }

    public static void loadSettings(BaseActivity host, RefSettingsListener listener) {
        // Loads without a loading indicator. The result reaches the listener through a
        // RefSettingsCallback wrapper.
        t.loadSettings(host, listener);
    }

    public static void uploadImages(List<String> paths, FolderType folder, UploadCallback callback) {
        // Calls callback.onStart on the caller's thread before any file is sent. onSuccess or
        // onFailure follows later on the main thread.
        t.uploadImages(paths, folder, callback);
    }

    public static void cancelRequests() {
        // Disposes only the uploads that t tracks in its CompositeDisposable. Requests started
        // through request are not affected.
        t.cancelUploads();
    }

    public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
        // An empty url clears the view. The view is resized only when both width and height are
        // positive.
        t.loadImage(view, url, width, height);
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5, plus 0.5 is
        // 28.0, which truncates to 28.
        return t.dpToPx(dp);
    }

    public static int getScreenWidth() {
        return t.getScreenWidth();
    }

    public static int getScreenHeight() {
        return t.getScreenHeight();
    }

    public static void toast(String message) {
        // Must be called on the main thread. Use showToast from other threads, because it posts to
        // the main looper.
        t.toast(message);
    }

    public static void showToast(String message) {
        t.showToast(message);
    }

    public static String readPreference(String key) {
        // Reads from the "user" preferences file and returns an empty string when the key is
        // missing.
        return t.readPreference(key);
    }

    public static void putString(String key, String value) {
        t.putString(key, value);
    }

    public static ProfileBean getProfile() {
        // Parsed from the JSON stored under the "profile" key, which saveProfile writes.
        return t.getProfile();
    }

    public static void saveProfile(ProfileBean profile) {
        t.saveProfile(profile);
    }

    public static boolean isValidPhone(String phone) {
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. Null
        // returns false.
        return t.isValidPhone(phone);
    }

    public static String cleanPhone(String phone) {
        // Removes every non-digit. When 13 digits remain and they start with 86, those two leading
        // digits are dropped.
        return t.cleanPhone(phone);
    }

    public static String formatDuration(long millis) {
        // Minutes are not wrapped into hours. For example, 3,725,000 ms gives "62:05".
        return t.formatDuration(millis);
    }

    public static String formatTime(String time, String pattern) {
        // Returns an empty string when the time is null or matches neither accepted server format.
        return t.formatTime(time, pattern);
    }

    /** Seconds as "X分Y秒". */
    public static String formatTime(int seconds) {
        // Integer division and remainder. For example, 125 gives "2分5秒". Negative input carries
        // the minus sign into both parts.
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    public static String formatDate(String time) {
        return t.formatDate(time);
    }

    public static String formatFeatures(String features) {
        // Null returns an empty string. Otherwise each ";" becomes " | ".
        return t.formatFeatures(features);
    }

    /** A "yyyy-MM-dd" date as a day number: the next day is one more. */
    public static long toTimestamp(String date) {
        // A new formatter is created on each call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // In UTC every day is exactly 86,400,000 ms long, so the division below is exact and never
        // shifted by daylight saving.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // For example, "1970-01-02" parses to 86,400,000 ms, which divided by 86,400,000 gives
            // day 1.
            return format.parse(date).getTime() / 86400000L;
        } catch (Exception e) {
            // A null or unparseable date returns 0, which is also the value for 1970-01-01.
            return 0;
        }
    }
}

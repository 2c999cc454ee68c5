/*
 * Static helpers used across the app. Network calls are subscribed with RxJava on an IO thread and
 * delivered on the main thread through RequestObserver. Uploads go through one OkHttpClient, and
 * each upload's disposable is held in a shared CompositeDisposable so cancelUploads can stop it.
 * Images are displayed with Fresco, or loaded as bitmaps with Glide, after uri maps each path to a
 * file URI, a host-relative URL or an absolute URL. The remaining helpers cover the "user"
 * SharedPreferences file, display metrics, Gson-backed profile storage, ZXing QR codes and date
 * and phone formatting.
 */
package b.v;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.widget.Toast;

import app.base.BaseActivity;
import app.callback.RefSettingsCallback;
import app.callback.RefSettingsListener;
import app.download.ApiClient;
import app.download.RequestObserver;
import app.download.ResultCallback;
import app.homepage.callback.ProfileCallback;
import app.homepage.callback.ProfileDetailCallback;
import app.homepage.callback.ProfileListener;
import app.homepage.callback.ProfileDetailListener;
import app.media.BitmapCallback;
import app.media.BitmapLoadTarget;
import app.media.FolderType;
import app.media.UploadCallback;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ReqShareContent;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.base.MyApp;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's static helpers: requests, uploads, images, preferences, units and formats.
 */
public final class t {
    /**
     * Shared by uploadImages, which adds an entry per upload and removes it when it ends, and by
     * cancelUploads, which clears all entries.
     */
    static final CompositeDisposable uploads = new CompositeDisposable();
    /**
     * One client is reused for every upload, so all uploads share its connection pool.
     */
    static final OkHttpClient uploadClient = new OkHttpClient();

    public static void request(BaseActivity host, boolean showLoading, int tag, Observable<?> source, ResultCallback callback) {
        // The RequestObserver gets the host, the loading flag, the callback and the tag, and it
        // decides how results and errors reach the callback.
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestObserver(showLoading, host, callback, tag));
    }

    public static void loadUserInfo(BaseActivity host, ProfileListener listener) {
        // Each of the three loaders runs without a loading indicator and with tag 0. Only the
        // endpoint and the wrapper callback differ between them.
        request(host, false, 0, ApiClient.apiService.getProfile(), new ProfileCallback(listener));
    }

    public static void loadProfile(BaseActivity host, ProfileDetailListener listener) {
        request(host, false, 0, ApiClient.apiService.getProfileDetail(), new ProfileDetailCallback(listener));
    }

    public static void loadSettings(BaseActivity host, RefSettingsListener listener) {
        request(host, false, 0, ApiClient.apiService.getRefSettings(), new RefSettingsCallback(listener));
    }

    /** Records a share: {Id, Type} with the type's code. */
    public static void recordShare(ReqShareContent share) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", share.Id);
        map.put("Type", share.shareType.getType());
        // Fire-and-forget: no host and no callback are passed, so the response is handled only
        // inside RequestObserver.
        request(null, false, 0, ApiClient.apiService.postShare(ApiClient.toJsonBody(new Gson().toJson(map))), null);
    }

    /** Uploads the files one by one; the results come back in input order on the main thread. */
    public static void uploadImages(List<String> paths, FolderType folder, UploadCallback callback) {
        // Runs synchronously before the Observable is created, so the caller can show progress
        // before any network work begins.
        callback.onStart();
        // The files are sent one after another on one IO thread. The first failure stops the loop,
        // and any names already collected are discarded.
        uploads.add(Observable.<List<String>>create(emitter -> {
            List<String> urls = new ArrayList<>();
            try {
                for (String path : paths) {
                    File file = new File(path);
                    RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("file", file.getName(), RequestBody.create(null, file)).build();
                    // The folder is added to the query string through its toString value.
                    Call call = uploadClient.newCall(new Request.Builder().url(ApiClient.url("https://storage.example/") + "upload?folder=" + folder).post(body).build());
                    // Replaced for each file, so disposing the upload cancels the call that is
                    // running at that moment.
                    emitter.setCancellable(call::cancel);
                    try (Response response = call.execute()) {
                        // The body is read and parsed before the HTTP status is checked. A body
                        // that is not JSON throws here and becomes an error below.
                        ResultBean result = new Gson().fromJson(response.body().string(), ResultBean.class);
                        // An HTTP error, an empty parse or a non-zero Err counts as a failure for
                        // the whole batch.
                        if (!response.isSuccessful() || result == null || result.Err != 0) {
                            throw new IOException("upload failed: " + path);
                        }
                        // The server's Result is taken as the stored name. urls matches the order
                        // of paths, so urls.get(i) belongs to paths.get(i).
                        urls.add((String) result.Result);
                    }
                }
                // All names are emitted together as one list, so onSuccess runs once per batch.
                emitter.onNext(urls);
                emitter.onComplete();
            } catch (Exception e) {
                // tryOnError does not deliver the error after the upload has been disposed, so a
                // cancelled upload calls neither onFailure nor onSuccess.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<String>>() {
            @Override
            public void onNext(List<String> urls) {
                callback.onSuccess(urls);
            }

            @Override
            public void onError(Throwable e) {
                // Removes the finished upload from the shared set without disposing it again, so
                // the set only holds uploads still running.
                uploads.delete(this);
                callback.onFailure();
            }

            @Override
            public void onComplete() {
                // Success reaches the callback in onNext. This hook only removes the finished
                // upload from the shared set.
                uploads.delete(this);
            }
        }));
    }

    /** Stops the uploads in progress; their callbacks are not called. */
    public static void cancelUploads() {
        // clear disposes every tracked upload but leaves the container usable, so uploads started
        // later are still tracked.
        uploads.clear();
    }

    /** A relative path is on the image host, a local path is a file, anything with a scheme is used as is. */
    static Uri uri(String url) {
        if (url.startsWith("/")) {
            return Uri.fromFile(new File(url));
        }
        return Uri.parse(ApiClient.url(url.contains("://") ? url : "https://obs.example/" + url));
    }

    public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
        // Passing a null URI clears any image already shown, for example when a recycled view gets
        // an item with no picture.
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri(url));
        // Resizing decodes the image at roughly the target size. When either dimension is 0 or
        // less, the full image is decoded.
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        // Passing the old controller lets Fresco reuse it instead of building a new one each time.
        view.setController(Fresco.newDraweeControllerBuilder().setOldController(view.getController()).setImageRequest(request.build()).build());
    }

    public static void loadResource(SimpleDraweeView view, int drawableRes) {
        view.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res:///" + drawableRes)).setAutoPlayAnimations(true).build());
    }

    public static void loadBitmap(Activity host, String url, BitmapCallback callback) {
        // An empty url loads a null model instead of calling uri, which would fail on it.
        Glide.with(host).asBitmap().load(TextUtils.isEmpty(url) ? null : uri(url)).into(new BitmapLoadTarget(host, callback));
    }

    public static Bitmap captureView(View view) {
        // Bitmap.createBitmap throws for a zero width or height, so a view that has not been laid
        // out returns null.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createQrCode(String content, Size size) {
        try {
            // The returned bitmap takes its size from the matrix, not from the size argument.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size.getWidth(), size.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // Sets one pixel at a time: black where the matrix bit is set and white
                    // elsewhere.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (Exception e) {
            // Any encoding or bitmap failure, including null content, returns null.
            return null;
        }
    }

    static DisplayMetrics metrics() {
        return MyApp.getAppContext().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static void toast(String message) {
        Toast.makeText(MyApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** A toast from any thread. */
    public static void showToast(String message) {
        // A new Handler on the main looper is created per call, so this can be called from any
        // thread, including the upload IO thread.
        new Handler(Looper.getMainLooper()).post(() -> toast(message));
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. Every preference helper here reads and writes this one
        // "user" file.
        return MyApp.getAppContext().getSharedPreferences("user", 0);
    }

    public static String readPreference(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply writes to disk asynchronously. A later readPreference in the same process already
        // sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    /** The saved profile, or null before one is saved. */
    public static ProfileBean getProfile() {
        return new Gson().fromJson(readPreference("profile"), ProfileBean.class);
    }

    public static void saveProfile(ProfileBean profile) {
        putString("profile", new Gson().toJson(profile));
    }

    /** Milliseconds as mm:ss. */
    public static String formatDuration(long millis) {
        // Minutes come from integer division by 60,000, and seconds from the remainder. For
        // example, 125,000 ms gives "02:05".
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /** A server time ("yyyy-MM-dd HH:mm:ss", or with a 'T' and a zone), null when missing or unreadable. */
    public static Date parseTime(String time) {
        try {
            // A 'T' selects the zoned pattern. Its Z expects an offset such as "+0800". Every
            // other string is parsed as "yyyy-MM-dd HH:mm:ss" in the device's time zone. Null
            // throws inside the try and returns null.
            return new SimpleDateFormat(time.contains("T") ? "yyyy-MM-dd'T'HH:mm:ssZ" : "yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatTime(String time, String pattern) {
        Date date = parseTime(time);
        // Formats in the device's time zone. An unreadable input returns an empty string instead
        // of null.
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDate(String time) {
        return formatTime(time, "yyyy/MM/dd");
    }

    public static String formatDateTime(String time) {
        return formatTime(time, "yyyy/MM/dd HH:mm");
    }

    /** The ";"-separated features on one line. */
    public static String formatFeatures(String features) {
        // For example, "近地铁;南北通透" gives "近地铁 | 南北通透".
        return features == null ? "" : features.replace(";", " | ");
    }

    public static boolean isValidPhone(String phone) {
        // The whole string must match: 11 digits in total, starting with 1 followed by a digit
        // from 3 to 9.
        return phone != null && phone.matches("^1(3|4|5|6|7|8|9)\\d{9}$");
    }

    /** Communication type: the choices of the add-record screen. */
    public static String communicationType(int type) {
        String[] labels = {"微信沟通", "电话沟通", "见面带看"};
        // Indexes 0, 1 and 2 map to the three labels. Any other value, including a negative one,
        // gives an empty string.
        return type >= 0 && type < labels.length ? labels[type] : "";
    }

    /** Customer source: the entries of the source wheel. */
    public static String customerSource(int from) {
        String[] labels = MyApp.getAppContext().getResources().getStringArray(R.array.sex);
        // The labels are read from a string-array resource on each call. An out-of-range index
        // gives an empty string.
        return from >= 0 && from < labels.length ? labels[from] : "";
    }

    /** Digits only, without the +86 country code. */
    public static String cleanPhone(String mobile) {
        String digits = mobile.replaceAll("[^0-9]", "");
        // An 11-digit number such as one typed with spaces or dashes comes back as plain digits.
        // "+86" followed by 11 digits gives 13 digits starting with 86, and the first two are
        // dropped. A null mobile throws.
        return digits.length() == 13 && digits.startsWith("86") ? digits.substring(2) : digits;
    }
}

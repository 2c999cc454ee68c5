// Stand-in for MobTech SMSSDK: a sign-in code service that logs the SMS instead of sending it and checks codes.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        int result = RESULT_COMPLETE;
        Object data = false;
        // A number for country 86 must be 11 digits starting with 1, and any other must have 5 to
        // 15 digits.
        if (phone == null || !phone.matches("86".equals(country) ? "1\\d{10}" : "\\d{5,15}")) {
            result = RESULT_ERROR;
            data = new Throwable("{\"status\":603,\"detail\":\"invalid phone number\"}");
        } else {
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, code);
            // The code is only logged, never sent, and checkCode removes it, so checking the same
            // code a second time fails.
            Log.i("SMSSDK", "SMS to +" + country + " " + phone + ": your verification code is " + code);
        }
        int r = result;
        Object d = data;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler h : handlers) h.afterEvent(EVENT_GET_VERIFICATION_CODE, r, d);
        });
    }

    public static boolean checkCode(String phone, String code) {
        return phone != null && code != null && codes.remove(phone, code);
    }
}

// Stand-in for the Umeng push SDK's PushAgent: a local push service with a device token kept in the app's files dir.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.umeng.message.entity.UMessage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        File f = new File(context.getFilesDir(), "umeng_device_token");
        try {
            if (!f.exists()) {
                // The token is made locally from 33 random bytes (44 URL-safe Base64 characters)
                // and reused from the file. No push server is contacted, so messages arrive only
                // through deliver and click.
                byte[] b = new byte[33];
                new SecureRandom().nextBytes(b);
                Files.write(f.toPath(), Base64.encodeToString(b, Base64.NO_WRAP | Base64.URL_SAFE).getBytes(StandardCharsets.UTF_8));
            }
            String token = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
            main.post(() -> callback.onSuccess(token));
        } catch (IOException e) {
            main.post(() -> callback.onFailure("-1", String.valueOf(e)));
        }
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void deliver(UMessage msg) {
        main.post(() -> messageHandler.handleMessage(context, msg));
    }

    public void click(UMessage msg) {
        main.post(() -> clickHandler.handleMessage(context, msg));
    }
}

// Stand-in for the Umeng push SDK's message handler: shows a notification, or hands a custom message over.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage msg) {
        if ("custom".equals(msg.getRaw().optString("display_type"))) dealWithCustomMessage(context, msg);
        else dealWithNotificationMessage(context, msg);
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification n = getNotification(context, msg);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (n != null && nm != null) nm.notify(msg.getRaw().optString("msg_id").hashCode(), n);
    }

    public Notification getNotification(Context context, UMessage msg) {
        JSONObject body = msg.getRaw().optJSONObject("body");
        if (body == null) body = new JSONObject();
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(new NotificationChannel("upush_default", "Push", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(context, "upush_default");
        } else b = new Notification.Builder(context);
        int icon = context.getApplicationInfo().icon;
        // Only the ticker, title and text in the body are read, with the app icon as small icon.
        return b.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setTicker(body.optString("ticker")).setContentTitle(body.optString("title"))
                .setContentText(body.optString("text")).setAutoCancel(true).build();
    }
}

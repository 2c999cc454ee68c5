// Stand-in for the Umeng common SDK's UMConfigure: keeps the app key and channel the app starts with.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey, channel, pushSecret;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.pushSecret = pushSecret;
        Log.i("UMConfigure", "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
    }
}

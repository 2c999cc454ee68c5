// Stand-in for the Umeng Xiaomi vendor push channel: registers that channel only on Xiaomi devices.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class MiPushRegistar {
    public static boolean registered;

    public static void register(Context context, String appId, String appKey) {
        registered = "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        Log.i("MiPushRegistar", registered ? "Xiaomi channel registered" : "no Xiaomi device, channel skipped");
    }
}

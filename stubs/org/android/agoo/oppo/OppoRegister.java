// Stand-in for the Umeng OPPO vendor push channel: registers that channel only on OPPO devices.
package org.android.agoo.oppo;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class OppoRegister {
    public static boolean registered;

    public static void register(Context context, String appKey, String appSecret) {
        registered = "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
        Log.i("OppoRegister", registered ? "OPPO channel registered" : "no OPPO device, channel skipped");
    }
}

// Stand-in for the Umeng vivo vendor push channel: registers that channel only on vivo devices.
package org.android.agoo.vivo;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class VivoRegister {
    public static boolean registered;

    public static void register(Context context) {
        registered = "vivo".equalsIgnoreCase(Build.MANUFACTURER);
        Log.i("VivoRegister", registered ? "vivo channel registered" : "no vivo device, channel skipped");
    }
}

// Stand-in for the Umeng Huawei vendor push channel: registers that channel only on Huawei devices.
package org.android.agoo.huawei;

import android.app.Application;
import android.os.Build;
import android.util.Log;

public class HuaWeiRegister {
    public static boolean registered;

    public static void register(Application application) {
        registered = "Huawei".equalsIgnoreCase(Build.MANUFACTURER);
        Log.i("HuaWeiRegister", registered ? "Huawei channel registered" : "no Huawei device, channel skipped");
    }
}

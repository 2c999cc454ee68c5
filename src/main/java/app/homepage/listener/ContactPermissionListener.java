package app.homepage.listener;

import android.content.Intent;
import android.os.Build;

import app.base.BaseActivity;
import app.dialog.ThreeOptionDialog;
import com.ralvebex.aifangjin.ui.customer.activity.AddCustomerActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Option 0 opens Add Customer. Option 1 asks for the contacts permission so the address book can
 * be imported. Other indexes do nothing.
 */
public class ContactPermissionListener implements ThreeOptionDialog.OptionListener {
    public final LuckyDrawActivity activity;

    public ContactPermissionListener(LuckyDrawActivity luckyDrawActivity) {
        this.activity = luckyDrawActivity;
    }

    @Override
    public void onOptionSelected(int i) {
        if(i == 0) {
            activity.startActivity(new Intent(activity.activity, AddCustomerActivity.class));
        } else {
            boolean requestBackgroundLocation = true;
            if(i == 1) {
                LuckyDrawActivity luckyDrawActivity = activity;
                BaseActivity context = luckyDrawActivity.activity;
                List<String> permissionList = Arrays.asList(new String[]{"android.permission.READ_CONTACTS"});
                ArrayList<String> permissionCopy = new ArrayList<>(permissionList);
                // Permissions that can be requested directly go in the normal set. The special set
                // holds those that must be asked for another way.
                HashSet<String> normalPermissions = new HashSet<>(permissionCopy);
                HashSet<String> specialPermissions = new HashSet<>();
                // background location is handled separately depending on the SDK levels
                if(normalPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                    // On API 30 or higher with target 30 or higher, background location leaves the
                    // normal set and the flag stays true.
                    if(sdkInt >= 30 && targetSdkVersion >= 30) {
                        normalPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    } else {
                        // Below API 29 it moves to the special set. In every case outside the
                        // API-30 one, the flag is cleared.
                        if(sdkInt < 29) {
                            normalPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                            specialPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                        }
                        requestBackgroundLocation = false;
                    }
                } else {
                    requestBackgroundLocation = false;
                }
                e.l.a.b.g_2 request = new e.l.a.b.g_2(context, normalPermissions, requestBackgroundLocation, specialPermissions);
                // The two listeners are attached before the request is started.
                request.k = new PermissionExplainListener(luckyDrawActivity);
                request.l = new PermissionRationaleListener(luckyDrawActivity);
                request.b(new ContactImportResultListener(luckyDrawActivity));
            }
        }
    }
}

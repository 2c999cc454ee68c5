/*
 * When PermissionX reports permissions that can now only be granted in system settings, this shows
 * its built-in forward-to-settings dialog.
 */
package app.homepage.listener;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import java.util.List;

public class PermissionRationaleListener implements ForwardToSettingsCallback {
    public PermissionRationaleListener(LuckyDrawActivity luckyDrawActivity) {
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> permissions) {
        // The message tells the user to turn the permissions on manually in app settings. The
        // positive label is an acknowledgement, and no negative label is given.
        scope.showForwardToSettingsDialog(permissions, "您需要去应用程序设置当中手动开启权限", "我已明白", null);
    }
}

/*
 * Compares the server's version string with the installed app's versionName. When the server's
 * version is higher, it shows a cancelable message dialog with the release info as the title and
 * the version string as the message. Results arrive through VersionResultHandler, which calls
 * checkVersion with either a bean or null, and null does nothing.
 */
package app.main.handler;

import android.content.pm.PackageManager;

import com.ralvebex.aifangjin.bean.VersionBean;
import com.ralvebex.aifangjin.ui.main.MainActivity;

import app.dialog.MessageDialog;
import app.main.net.VersionCallback;

public class VersionChecker implements VersionCallback {
    public final MainActivity activity;

    public void checkVersion(VersionBean version) {
        if (version != null) {
            String serverVersion = version.Version;
            // Both versions are split on dots into parts, and each part must parse as an integer
            // for the comparison below.
            String[] serverParts = serverVersion.split("[.]");
            String installedVersion = "";
            try {
                installedVersion = activity.activity.getPackageManager()
                        .getPackageInfo(activity.activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String[] installedParts = installedVersion.split("[.]");

            boolean newer = false;
            // Parts are compared from left to right. The first higher server part marks an update,
            // the first lower one stops with no update, and equal parts move on. Missing installed
            // parts count as 0, so server 1.2.1 against installed 1.2 gives 1=1, 2=2, 1>0 and
            // reports an update. Server 1.2 against 1.10 stops at 2<10, and extra installed parts,
            // as in 1.2 against 1.2.5, are never looked at.
            for (int i = 0; i < serverParts.length; i++) {
                int installed = i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0;
                if (Integer.parseInt(serverParts[i]) > installed) {
                    newer = true;
                    break;
                } else {
                    if (Integer.parseInt(serverParts[i]) == installed) {
                    } else if (Integer.parseInt(serverParts[i]) < installed) {
                        break;
                    }
                }
            }
            if (newer) {
                MessageDialog.MessageDialogConfig config = new MessageDialog.MessageDialogConfig();
                // The dialog reports back to an UpdateDialogListener bound to the same activity.
                config.listener = new UpdateDialogListener(activity);
                config.title = version.Info;
                config.message = serverVersion;
                config.cancelable = true;

                MessageDialog dialog = new MessageDialog(activity.activity, config);
                dialog.show();
            }
        }
    }

    public VersionChecker(MainActivity activity) {
        this.activity = activity;
    }
}

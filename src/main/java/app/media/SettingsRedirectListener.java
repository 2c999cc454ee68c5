package app.media;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.dialog.ConfirmDialog;

/** Opens this app's settings page when the user picks 设置 after a permanent denial. */
public class SettingsRedirectListener implements ConfirmDialog.ChoiceListener {
    public final PermissionHelper helper;

    public SettingsRedirectListener(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onChoiceMade(int choice) {
        if (choice == 1) {
            helper.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", helper.activity.getPackageName(), null)));
        }
    }
}

/*
 * Handles the exit dialog's answer. On selection 1 it starts MainActivity with the exit action and
 * finishes SettingActivity; any other selection does nothing.
 */
package app.mine.setting.handler;

import android.content.Intent;

import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;

import app.dialog.ConfirmDialog;

/*
  设置界面退出的Dialog选择事件
 */
public final class SettingExitDialogListener implements ConfirmDialog.ChoiceListener {

    public final SettingActivity activity;

    public SettingExitDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceMade(int selection) {
        if (selection == 1) {
            // This is the same exit intent that PasswordChangeCallback sends after a password
            // change; MainActivity is started before this screen finishes.
            this.activity.startActivity(new Intent(this.activity.activity, MainActivity.class).setAction("com.ralvebex.aifangjin.exit"));
            this.activity.finish();
        }
    }
}

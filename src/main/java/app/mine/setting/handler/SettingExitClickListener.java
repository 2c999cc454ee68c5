/*
 * When the view is clicked, shows a confirm dialog asking whether to exit. The answer goes to
 * SettingExitDialogListener, which does the exit for the same SettingActivity.
 */
package app.mine.setting.handler;

import android.view.View;

import com.ralvebex.aifangjin.ui.mine.setting.SettingActivity;

import app.dialog.ConfirmDialog;

/*
  设置中的退出点击事件
 */
public final class SettingExitClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingExitClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
        builder.message = "确定退出?";
        builder.choiceListener = new SettingExitDialogListener(this.activity);
        builder.build(this.activity.activity).showSafely();
    }
}

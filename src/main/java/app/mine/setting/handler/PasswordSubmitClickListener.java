/*
 * Checks the three password fields of PasswordActivity and, if they pass, asks for confirmation;
 * ChangePasswordConfirmListener then sends the change.
 */
package app.mine.setting.handler;

import android.view.View;

import com.ralvebex.aifangjin.ui.mine.setting.PasswordActivity;

import app.dialog.ConfirmDialog;

/*
  确认修改密码
 */
public final class PasswordSubmitClickListener implements View.OnClickListener {

    public final PasswordActivity activity;

    public PasswordSubmitClickListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each field needs at least 6 characters. For example, an old password of 5 characters
        // stops here with a toast, before the match check runs.
        if (activity.oldPassword.length() < 6 || activity.newPassword.length() < 6
                || activity.confirmPassword.length() < 6) {
            activity.showToast("密码不得小于6位");
            return;
        }
        // Only the new and confirm fields must match; the old password is not compared.
        if (!activity.newPassword.equals(activity.confirmPassword)) {
            activity.showToast("两次输入新密码不一致");
            return;
        }
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
        builder.message = "确定修改密码?";
        builder.choiceListener = new ChangePasswordConfirmListener(activity);
        builder.build(activity.activity).showSafely();
    }
}

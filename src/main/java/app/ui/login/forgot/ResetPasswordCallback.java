/*
 * Turns the numeric result code of a password-reset request into feedback on the second
 * forgot-password screen. Code 0 shows a success toast, opens AccountLoginActivity and finishes
 * this screen. Codes 2 and 3, and any other value, only show a toast, so the user stays on the
 * screen and can retry.
 */
package app.ui.login.forgot;

import android.content.Intent;

import app.callback.ResetPasswordErrCodeListener;

import com.ralvebex.aifangjin.ui.login.activity.AccountLoginActivity;
import com.ralvebex.aifangjin.ui.login.activity.ForgotPasswordTwoActivity;

public final class ResetPasswordCallback implements ResetPasswordErrCodeListener {
    public final ForgotPasswordTwoActivity activity;

    public final void onResetResult(int i) {
        ForgotPasswordTwoActivity forgotPasswordTwoActivity;
        String str;
        switch (i) {
            case 0:
                forgotPasswordTwoActivity = this.activity;
                str = "重置密码成功";
                forgotPasswordTwoActivity.showToast(str);
                // The Intent is built from the activity's own activity field as its context.
                // Calling finish after startActivity removes the reset screen from the back stack,
                // so Back from the login screen does not return to it.
                this.activity.startActivity(new Intent(this.activity.activity, AccountLoginActivity.class));
                this.activity.finish();
                return;
            case 2:
                forgotPasswordTwoActivity = this.activity;
                str = "账号不存在";
                forgotPasswordTwoActivity.showToast(str);
                return;
            case 3:
                forgotPasswordTwoActivity = this.activity;
                str = "验证码不正确";
                forgotPasswordTwoActivity.showToast(str);
                return;
            // Every code other than 0, 2 or 3 lands here with the generic failure message,
            // including 1 and negative values.
            default:
                forgotPasswordTwoActivity = this.activity;
                str = "重置密码失败";
                forgotPasswordTwoActivity.showToast(str);
                return;
        }
    }

    public ResetPasswordCallback(ForgotPasswordTwoActivity forgotPasswordTwoActivity) {
        this.activity = forgotPasswordTwoActivity;
    }
}

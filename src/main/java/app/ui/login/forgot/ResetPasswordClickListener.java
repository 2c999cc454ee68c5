/*
 * Handles the submit tap on the second forgot-password screen. It checks the new password locally,
 * then sends a reset request built from the phone number and verification code the activity
 * already holds. The length check runs first and the match with the confirmation field second. The
 * first failing check is toasted, and no request is made. The server result goes through
 * ResetPasswordErrCodeCallback to a ResetPasswordCallback bound to the same activity.
 */
package app.ui.login.forgot;

import android.view.View;

import app.callback.ResetPasswordErrCodeCallback;
import app.download.ApiClient;
import app.base.BaseActivity;
import com.google.gson.Gson;
import app.util.ImageLoader;

import app.util.CommonUtils;

import com.ralvebex.aifangjin.bean.ReqResetPassword;
import com.ralvebex.aifangjin.ui.login.activity.ForgotPasswordTwoActivity;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final ForgotPasswordTwoActivity activity;

    @Override
    public final void onClick(View view) {
        String str = null;
        ForgotPasswordTwoActivity forgotPasswordTwoActivity;
        boolean hasError;
        ForgotPasswordTwoActivity forgotPasswordTwoActivity2 = this.activity;
        // Length is checked before the match, so a 5-character password that equals its
        // confirmation still gets the length message.
        if (ImageLoader.textLength(forgotPasswordTwoActivity2.newPasswordInput) < 6) {
            str = "密码不得小于6位";
            forgotPasswordTwoActivity = forgotPasswordTwoActivity2;
            hasError = true;
        } else if (forgotPasswordTwoActivity2.newPasswordInput.getText().toString().equals(forgotPasswordTwoActivity2.confirmPasswordInput.getText().toString())) {
            hasError = false;
            forgotPasswordTwoActivity = forgotPasswordTwoActivity2;
        } else {
            str = "两次输入密码不一致";
            forgotPasswordTwoActivity = forgotPasswordTwoActivity2;
            hasError = true;
        }
        if (hasError) {
            CommonUtils.toast(str);
            return;
        }
        // AccountId and VerifyCode come from the activity's phone and code fields, so those must
        // be set before this click can run. Device type and zone code are fixed values.
        ReqResetPassword password = new ReqResetPassword();
        password.AccountId = forgotPasswordTwoActivity.phone;
        password.DeviceType = "android";
        password.Password = forgotPasswordTwoActivity.newPasswordInput.getText().toString();
        password.VerifyCode = forgotPasswordTwoActivity.code;
        password.ZoneCode = "86";
        BaseActivity baseActivity = forgotPasswordTwoActivity.activity;
        ResetPasswordCallback resetPasswordCallback = new ResetPasswordCallback(forgotPasswordTwoActivity);
        // The bean is serialized with Gson and wrapped as the JSON request body for the
        // resetPassword call.
        CommonUtils.request(baseActivity, true, 0, ApiClient.apiService.resetPassword(ApiClient.toJsonBody(new Gson().toJson(password))), new ResetPasswordErrCodeCallback(resetPasswordCallback));
    }

    public ResetPasswordClickListener(ForgotPasswordTwoActivity forgotPasswordTwoActivity) {
        this.activity = forgotPasswordTwoActivity;
    }
}

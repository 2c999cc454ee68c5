/*
 * Sends the password change once the user confirms the dialog. The old and new passwords from
 * PasswordActivity go into a JSON body, and the result reaches PasswordChangeCallback through
 * PasswordChangeErrCodeCallback.
 */
package app.mine.setting.handler;

import b.v.t;

import com.google.gson.Gson;
import com.ralvebex.aifangjin.ui.mine.setting.PasswordActivity;

import app.callback.PasswordChangeErrCodeCallback;
import app.dialog.ConfirmDialog;
import app.download.ApiClient;

import java.util.HashMap;

/*
  提交修改密码
 */
public final class ChangePasswordConfirmListener implements ConfirmDialog.ChoiceListener {

    public final PasswordActivity activity;

    public ChangePasswordConfirmListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceMade(int selection) {
        // Only selection 1 sends anything; any other value does nothing.
        if (1 == selection) {
            HashMap<String, String> paramMap = new HashMap<>();
            // The keys CurPassword and NewPassword become the field names of the JSON body.
            paramMap.put("CurPassword", activity.oldPassword);
            paramMap.put("NewPassword", activity.newPassword);
            String json = new Gson().toJson(paramMap);
            t.request(activity.activity, true, 0, ApiClient.apiService.modifyPassword(ApiClient.toJsonBody(json)),
                    new PasswordChangeErrCodeCallback(new PasswordChangeCallback(activity)));
        }
    }
}

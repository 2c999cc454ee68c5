/*
 * Maps the error code of a password change to a toast on PasswordActivity; on success it also
 * opens MainActivity with the exit action and finishes.
 */
package app.mine.setting.handler;

import android.content.Intent;

import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.mine.setting.PasswordActivity;

import app.callback.PasswordChangeListener;

/*
  密码修改回调
 */
public final class PasswordChangeCallback implements PasswordChangeListener {

    public final PasswordActivity activity;

    public PasswordChangeCallback(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordResult(int errCode) {
        switch (errCode) {
            // Code 0 is success: the user is told to log in again, MainActivity is started with
            // the exit action, and then this screen finishes.
            case 0: {
                activity.showToast("请重新登录");
                activity.startActivity(new Intent(activity.activity, MainActivity.class)
                        .setAction("com.ralvebex.aifangjin.exit"));
                activity.finish();
            }
            break;
            case 4: {
                activity.showToast("旧密码错误");
            }
            break;
            default: {
                activity.showToast("修改失败");
            }
        }
    }
}

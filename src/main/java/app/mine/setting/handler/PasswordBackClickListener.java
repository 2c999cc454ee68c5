/*
 * Finishes PasswordActivity on any click of the view it is set on, with no prompt and no check.
 */
package app.mine.setting.handler;

import android.view.View;

import com.ralvebex.aifangjin.ui.mine.setting.PasswordActivity;

/*
  返回
 */
public final class PasswordBackClickListener implements View.OnClickListener {

    public final PasswordActivity activity;

    public PasswordBackClickListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

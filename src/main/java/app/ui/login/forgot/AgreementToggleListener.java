/*
 * Click handler that flips the login screen's toggle: it passes the opposite of passwordToggle's
 * current selected state to setPasswordVisible, the same state the login fragments require before
 * signing in.
 */
package app.ui.login.forgot;

import android.view.View;

import com.ralvebex.aifangjin.ui.login.activity.AccountLoginActivity;

public final class AgreementToggleListener implements View.OnClickListener {
    public final AccountLoginActivity activity;

    @Override
    public final void onClick(View view) {
        AccountLoginActivity accountLoginActivity = this.activity;
        accountLoginActivity.setPasswordVisible(!accountLoginActivity.passwordToggle.isSelected());
    }

    public AgreementToggleListener(AccountLoginActivity accountLoginActivity) {
        this.activity = accountLoginActivity;
    }
}

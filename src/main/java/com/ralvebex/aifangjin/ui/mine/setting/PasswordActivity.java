/*
 * Collects the old, new and confirmation passwords and enables the submit button only while all
 * three are non-empty after trimming. Each text watcher stores its trimmed value in a field and
 * then re-evaluates the button through updateSubmitEnabled. The submit and back handlers receive
 * this activity. initView must run before initListener, because the listeners are attached to the
 * views it looks up.
 */
package com.ralvebex.aifangjin.ui.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.widget.AppBtn;

import app.media.TextWatcherAdapter;
import app.base.BaseActivity;
import app.mine.setting.handler.PasswordBackClickListener;
import app.mine.setting.handler.PasswordSubmitClickListener;

public class PasswordActivity extends BaseActivity {

    public EditText oldPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public AppBtn submitButton;

    /**
     * These stay null until their field is first edited, and TextUtils.isEmpty treats null as
     * empty.
     */
    public String oldPassword, newPassword, confirmPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void initData(final Bundle bundle) {
    }

    @Override
    public void initListener() {
        this.findViewById(R.id.iv_back).setOnClickListener(new PasswordBackClickListener(this));
        oldPasswordInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(String text) {
                // Because the text is trimmed, input made only of spaces counts as empty and keeps
                // submit disabled.
                oldPassword = text.trim();
                PasswordActivity.updateSubmitEnabled(PasswordActivity.this);
            }
        });

        newPasswordInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(String text) {
                newPassword = text.trim();
                PasswordActivity.updateSubmitEnabled(PasswordActivity.this);
            }
        });

        confirmPasswordInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(String text) {
                confirmPassword = text.trim();
                PasswordActivity.updateSubmitEnabled(PasswordActivity.this);
            }
        });
        submitButton.setOnClickListener(new PasswordSubmitClickListener(this));
    }

    @Override
    public void initView() {
        oldPasswordInput = this.findViewById(R.id.et_old_password);
        newPasswordInput = this.findViewById(R.id.et_new_password);
        confirmPasswordInput = this.findViewById(R.id.et_new_password_again);
        submitButton = this.findViewById(R.id.btn_submit);

    }

    /**
     * It is static and takes the activity so the anonymous watchers can call it. Example: old
     * "abc", new "xyz" and confirm "" give false, so the button stays disabled until confirm gets
     * a non-space character.
     */
    public static void updateSubmitEnabled(PasswordActivity passwordActivity) {
        passwordActivity.submitButton.setIsEnable(!TextUtils.isEmpty(passwordActivity.oldPassword) && !TextUtils.isEmpty(passwordActivity.newPassword) && !TextUtils.isEmpty(passwordActivity.confirmPassword));
    }
}

/*
 * Second step of the password reset: it receives the phone number and code from step one and
 * offers fields for a new password and its confirmation. The confirm button is handled by
 * ResetPasswordClickListener, which is given this activity, while this class handles only the back
 * button.
 */
package com.ralvebex.aifangjin.ui.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.ui.login.forgot.ResetPasswordClickListener;

import com.ralvebex.aifangjin.R;

/**
 * 忘记密码第二步
 */
public class ForgotPasswordTwoActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;// 返回按钮图标

    public EditText newPasswordInput;// 新密码输入框
    public EditText confirmPasswordInput;// 确认密码输入框
    public TextView confirmButton;// 确认
    /**
     * Read from the "phone" extra; null if that extra is missing.
     */
    public String phone;// 手机号
    /**
     * Read from the "code" extra; null if that extra is missing.
     */
    public String code;// 验证码

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password_two;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化数据
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void initListener() {
        // 初始化监听
        backButton.setOnClickListener(this);// 返回按钮
        // The listener gets this whole activity, so the public fields and views set in initData
        // and initView must be in place before the button is clicked.
        confirmButton.setOnClickListener(new ResetPasswordClickListener(this));
    }

    @Override
    public void initView() {
        // 初始化视图
        backButton = findViewById(R.id.backButton);// 返回按钮图标
        newPasswordInput = findViewById(R.id.newPasswordInput);// 新密码输入框
        confirmPasswordInput = findViewById(R.id.confirmPasswordInput);// 确认密码输入框
        confirmButton = findViewById(R.id.confirmButton);// 确认
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View view) {
        // Only backButton is registered with this listener; confirmButton has its own, so no
        // confirm case is needed here.
        switch (view.getId()) {
            case R.id.backButton: // 返回按钮
                finish();// 关闭当前页面
                break;
        }
    }
}

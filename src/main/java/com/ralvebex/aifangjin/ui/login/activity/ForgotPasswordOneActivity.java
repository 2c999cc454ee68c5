/*
 * Collects a phone number and an SMS verification code, checks them locally, and passes both on to
 * ForgotPasswordTwoActivity as the "phone" and "code" extras. The ISMCode view is given the phone
 * field in initView, so initView must run before that code button is used.
 */
package com.ralvebex.aifangjin.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;
import app.base.BaseActivity;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.widget.ISMCode;

import java.util.regex.Pattern;

/**
 * 忘记密码第一步
 */
public class ForgotPasswordOneActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;// 返回按钮图标
    public TextView nextButton;// 下一步
    public ISMCode codeInput;// 短信验证码按钮
    public EditText phoneInput;// 手机号输入框
    public EditText verifyCodeInput;// 验证码输入框

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化数据
    }

    @Override
    public void initListener() {
        // 初始化监听
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // 初始化视图
        backButton = findViewById(R.id.backButton);// 返回按钮图标
        nextButton = findViewById(R.id.nextButton);// 下一步
        codeInput = findViewById(R.id.codeInput);// 短信验证码按钮
        phoneInput = findViewById(R.id.phoneInput);// 手机号
        verifyCodeInput = findViewById(R.id.verifyCodeInput);// 手机的验证码
        codeInput.setPhoneInput(phoneInput);// 设置手机号
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton: // 返回按钮
                finish();// 关闭当前页面
                break;
            case R.id.nextButton:// 下一步
                // The checks form an else-if chain, so only the first failing rule is reported and
                // no later check runs.
                boolean passed = true;
                if (ImageLoader.textLength(phoneInput) <= 0) {// 如果没有输入手机号
                    t.toast("请输入手机号");
                    passed = false;
                } else if (ImageLoader.textLength(phoneInput) > 0 && !Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$")
                        .matcher(phoneInput.getText().toString()).matches()) {// 输入了手机号，但是手机号不正确
                    // Reached when the text does not match the pattern, which needs exactly 11
                    // digits: a 1, then a digit from 3 to 9, then nine more. So 13812345678
                    // passes, while 12812345678 and 1381234567 fail.
                    t.toast("手机号错误");
                    passed = false;
                } else if (ImageLoader.textLength(verifyCodeInput) < 0x04) {// 如果验证码的长度小于4
                    t.toast("验证码不正确");
                    passed = false;
                }

                // This screen is not finished after starting step two, so going back returns here
                // with the fields still filled.
                if (passed) {
                    startActivity(new Intent(activity, ForgotPasswordTwoActivity.class)// 跳转到忘记密码第二步
                            .putExtra("phone", phoneInput.getText().toString())// 添加手机号
                            .putExtra("code", verifyCodeInput.getText().toString()));// 验证码
                }
                break;
        }
    }
}

/*
 * Password tab of the login screen. It collects a phone number and a password, validates them in
 * the login click handler, and asks LoginPresenter to sign in with type 0. The host context must
 * implement ItemCallback, which is used to switch to the SMS tab with onProgress(1) and to close
 * the login flow with onCancel after success. The presenter is created in initData with this
 * fragment as its listener, so onLoginSuccess runs only when the server returns error code 0.
 */
package app.ui.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.callback.ItemCallback;
import app.ui.login.presenter.LoginPresenter;
import app.util.ImageLoader;

import app.util.CommonUtils;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.LoginBean;
import com.ralvebex.aifangjin.ui.login.activity.AccountLoginActivity;
import com.ralvebex.aifangjin.ui.login.activity.ForgotPasswordOneActivity;
import com.ralvebex.aifangjin.ui.main.MainActivity;

import java.util.regex.Pattern;

public class PasswordLoginFragment extends BaseFragment implements LoginPresenter.LoginSuccessListener {
    public LoginPresenter presenter;
    public EditText phoneInput, passwordInput;
    public TextView switchTabView, forgotPasswordView, loginButton;

    public ItemCallback host;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center_password;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the attaching context does not implement
        // ItemCallback. The later null checks do not guard against that.
        host = (ItemCallback) context;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getActivity() is cast to BaseActivity, so this fragment must be hosted by a BaseActivity
        // subclass, which the presenter then uses to make the request.
        presenter = new LoginPresenter((BaseActivity) getActivity(), this);


    }

    @Override
    public void initView(View view) {
        loginButton = view.findViewById(R.id.tv_login);
        switchTabView = view.findViewById(R.id.tv_switch_two);
        forgotPasswordView = view.findViewById(R.id.tv_forget_password);
        phoneInput = view.findViewById(R.id.et_phone_number);
        passwordInput = view.findViewById(R.id.et_password);
    }

    @Override
    public void initListener() {

        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ForgotPasswordOneActivity.class));
            }
        });
        switchTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (host != null) {
                    host.onProgress(1);
                }

            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean canLogin = false;
                String msg = null;
                // Checks run in order and the first failing one sets the message, so only one
                // problem is reported per tap.
                if (ImageLoader.textLength(phoneInput) <= 0) {
                    //说明没有输入手机号
                    msg = "请输入手机号";
                    canLogin = false;
                } else if (ImageLoader.textLength(phoneInput) > 0 && !Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$").matcher(phoneInput.getText().toString()).matches()) {
                    //说明手机号错误
                    msg = "手机号错误";
                    canLogin = false;
                } else if (ImageLoader.textLength(passwordInput) <= 0) {
                    msg = "请输入密码";
                    canLogin = false;
                } else if (ImageLoader.textLength(passwordInput) < 6) {
                    msg = "密码不得小于6位";
                    canLogin = false;
                } else {
                    // 未勾选协议时提示;页面或勾选框不存在时不登录也不提示
                    AccountLoginActivity activity = (AccountLoginActivity) getActivity();
                    if (activity != null) {
                        ImageView toggle = activity.passwordToggle;
                        if (toggle != null) {
                            if (toggle.isSelected()) {
                                canLogin = true;
                            } else {
                                msg = "请阅读并勾选协议";
                            }
                        }
                    }
                }

                if (canLogin) {
                    String phone = phoneInput.getText().toString();
                    String code = passwordInput.getText().toString();
                    // The device token is read from preferences and passed through unchanged as
                    // DeviceToken.
                    String deviceToken = CommonUtils.readPreference("deviceToken");
                    presenter.login(phone, code, deviceToken, 0);

                } else if (msg != null) {
                    CommonUtils.toast(msg);

                }


            }
        });

    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // The token is stored under the key token in the private user preferences file. apply
        // writes it in the background.
        SharedPreferences pre = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        pre.edit().putString("token", bean.Token).apply();
        //保存用户数据
        //登录成功 回调
        CommonUtils.saveProfile(bean.Profile);
        // MainActivity is started before host.onCancel so the next screen is already requested
        // when the host closes the login flow.
        startActivity(new Intent(context, MainActivity.class));
        if (host != null) {
            host.onCancel();
        }

    }
}

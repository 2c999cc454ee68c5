/*
 * SMS-code tab of the login screen, a mirror of the password tab. It validates a phone number and
 * a received code, then asks LoginPresenter to sign in with type 1. The phone field is handed to
 * the ISMCode widget during initView. The host must implement ItemCallback: onProgress(0) switches
 * back to the password tab, and onCancel closes the flow after a successful login saves the token
 * and profile.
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
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.widget.ISMCode;

import java.util.regex.Pattern;

public class SmsLoginFragment extends BaseFragment implements LoginPresenter.LoginSuccessListener {
    public LoginPresenter presenter;
    public EditText phoneInput, codeInput;
    public TextView switchTabView, loginButton;

    public ISMCode smsCodeView;
    public ItemCallback host;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center_sms;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the attaching context does not implement
        // ItemCallback.
        host = (ItemCallback) context;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new LoginPresenter((BaseActivity) getActivity(), this);
    }

    @Override
    public void initView(View view) {
        loginButton = view.findViewById(R.id.tv_login);
        switchTabView = view.findViewById(R.id.tv_switch_one);
        smsCodeView = view.findViewById(R.id.sms_code);
        phoneInput = view.findViewById(R.id.et_phone_number);
        codeInput = view.findViewById(R.id.et_password);

        // This must run after the findViewById calls above so that both views exist when they are
        // linked.
        smsCodeView.setPhoneInput(phoneInput);

    }

    @Override
    public void initListener() {

        switchTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (host != null) {
                    host.onProgress(0);
                }

            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean canLogin = false;
                String msg = null;
                if (ImageLoader.textLength(phoneInput) <= 0) {
                    //说明没有输入手机号
                    msg = "请输入手机号";
                    canLogin = false;
                } else if (ImageLoader.textLength(phoneInput) > 0 && !Pattern.compile("^1(3|4|5|6|7|8|9)\\d{9}$").matcher(phoneInput.getText().toString()).matches()) {
                    //说明手机号错误
                    msg = "手机号错误";
                    canLogin = false;
                } else if (ImageLoader.textLength(codeInput) < 4) {
                    msg = "验证码不正确";
                    canLogin = false;
                } else {
                    // 未勾选协议时提示;页面或勾选框不存在时不登录也不提示
                    AccountLoginActivity activity = (AccountLoginActivity) getActivity();
                    if (activity != null) {
                        // The agreement state is read from the activity's passwordToggle, the same
                        // view the password tab checks.
                        ImageView toggle = activity.passwordToggle;
                        if (toggle != null) {
                            if (!toggle.isSelected()) {
                                msg = "请阅读并勾选协议";
                            } else {
                                canLogin = true;
                            }
                        }
                    }
                }

                if (canLogin) {
                    String phone = phoneInput.getText().toString();
                    String code = codeInput.getText().toString();
                    String deviceToken = CommonUtils.readPreference("deviceToken");
                    // Type 1 marks SMS login. The code still travels in the presenter's Password
                    // field.
                    presenter.login(phone, code, deviceToken, 1);

                } else if (msg != null) {
                    CommonUtils.toast(msg);

                }


            }
        });

    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        SharedPreferences pre = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // The token is stored under the same preference file and key as in the password tab, so
        // either tab's login overwrites the other's.
        pre.edit().putString("token", bean.Token).apply();
        //保存用户数据
        //登录成功 回调
        CommonUtils.saveProfile(bean.Profile);
        startActivity(new Intent(context, MainActivity.class));
        if (host != null) {
            host.onCancel();
        }
    }
}

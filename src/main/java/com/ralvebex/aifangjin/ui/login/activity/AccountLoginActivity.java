/*
 * Shows either a password or an SMS login fragment in R.id.loginContainer, starting with the
 * password page, and links out to the user agreement and privacy policy pages. As an ItemCallback,
 * it switches pages in onProgress and closes in onCancel. Clicks on the agreement row go to
 * AgreementToggleListener, and setPasswordVisible keeps the toggle's icon and selected state in
 * step.
 */
package com.ralvebex.aifangjin.ui.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ImageLoader;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.callback.ItemCallback;
import app.ui.login.forgot.AgreementToggleListener;
import app.ui.login.fragment.PasswordLoginFragment;
import app.ui.login.fragment.SmsLoginFragment;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.mine.web.WebActivity;

import java.util.HashMap;

/**
 * 账户登录
 */
public class AccountLoginActivity extends BaseActivity implements ItemCallback {

    /**
     * The page position shown first; 0 selects PasswordLoginFragment in showFragment.
     */
    public static final int tabIndex = 0;// 密码登陆

    /**
     * Found as R.id.agreementText in initView; a click on it opens the user agreement route in
     * WebActivity.
     */
    public TextView firstTab;// 第一个按钮
    /**
     * Found as R.id.privacyText; a click on it opens the privacy policy in an external viewer.
     */
    public TextView secondTab;// 第二个按钮
    public ImageView passwordToggle;// 显示密码开关
    public BaseFragment currentFragment;// 当前显示的页面
    public HashMap<String, BaseFragment> fragmentCache = new HashMap<>();// 缓存,将当前页面存到hash map中
    public LinearLayout agreementLayout;// 点击同意条款的线性布局


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化数据
        showFragment(tabIndex);// 显示密码登陆的页面
    }

    @Override
    public void initListener() {
        // 初始化监听
        firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, WebActivity.class).putExtra("route", WebActivity.WebRoute.UserAgreement));// 跳转用户协议
            }
        });
        secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // First tries a plain ACTION_VIEW intent; if startActivity throws, for example
                    // when no activity can handle it, the catch block retries with a text/html
                    // type and the browsable category.
                    Uri uri = Uri.parse("https://m.mob.com/about/policy");  //声明地址
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    Intent intent = ImageLoader.newIntent(Intent.ACTION_VIEW);//设置意图动作为跳转
                    intent.setDataAndType(Uri.parse("https://m.mob.com/about/policy"), "text/html");  //设置数据和类型
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);  //设置分类
                    startActivity(intent);//执行意图
                }
            }
        });
        agreementLayout.setOnClickListener(new AgreementToggleListener(this));
    }

    @Override
    public void initView() {
        // 初始化视图
        firstTab = findViewById(R.id.agreementText);
        secondTab = findViewById(R.id.privacyText);
        agreementLayout = findViewById(R.id.agreementLayout);
        passwordToggle = findViewById(R.id.passwordToggle);

        // Runs after passwordToggle is found, so the toggle starts in the hidden state with the
        // icon_login_25 image.
        setPasswordVisible(false);// 默认隐藏
    }

    /**
     * 显示页面
     */
    public final void showFragment(int position) {
        // currentFragment is overwritten on every call; for a position other than 0 or 1 with no
        // cached page, it becomes null and no transaction runs.
        currentFragment = fragmentCache.get(position + "");// 获取缓存fragment
        if (currentFragment == null) {
            if (position == 0) {// 密码登陆
                currentFragment = new PasswordLoginFragment();// 密码登陆的碎片
                fragmentCache.put(ImageLoader.concat(position, ""), currentFragment);// 将位置 当前页面实例对象放到映射中
            } else if (position == 1) {// 验证码登陆
                currentFragment = new SmsLoginFragment();// 验证码登陆的碎片
                fragmentCache.put(ImageLoader.concat(position, ""), currentFragment);// 将位置 当前页面实例对象放到映射中
            }
        }

        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction()// 开始事务
                    .replace(R.id.loginContainer, currentFragment)// 切换
                    .commit();// 提交
        }
    }

    /**
     * 控制密码可见
     */
    public final void setPasswordVisible(boolean visible) {
        // The selected state mirrors the flag, and each branch sets both the state and the image,
        // so the two always agree.
        if (visible) {
            passwordToggle.setSelected(true);
            passwordToggle.setImageResource(R.mipmap.icon_login_26);// 显示密码
        } else {
            passwordToggle.setSelected(false);
            passwordToggle.setImageResource(R.mipmap.icon_login_25);// 隐藏密码
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onProgress(int indicator) {
        // Any indicator other than 0, negative values included, shows the SMS login page.
        if (indicator == 0) {// 密码登陆
            showFragment(0);
        } else {// 验证码登陆
            showFragment(1);
        }
    }
}

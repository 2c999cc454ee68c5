/*
 * Hosts the main screen: a bottom MainBar whose listener switches the content area between tab
 * fragments, each created on first use and kept in a cache. On start, initData shows tab 0 and
 * requests the server version, passing the result to a VersionChecker. When the launch flag marks
 * a pending push message, it also opens that message's link in H5Activity. The back key first
 * collapses an expanded home header; otherwise it needs two presses within two seconds to exit. An
 * intent with the exit action clears the stored token and returns to login, and each onResume
 * reloads settings through a SettingsRefreshListener.
 */
package com.ralvebex.aifangjin.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import app.download.ApiClient;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.customer.ui.CustomerListFragment;
import app.goods.property.HomeFragment;
import app.util.callback.IntCallback;
import app.main.handler.MainBarListener;
import app.main.handler.SettingsRefreshListener;
import app.main.handler.VersionChecker;
import app.main.net.VersionResultHandler;
import app.mine.home.MineFragment;
import app.springview.indicator.SpringFooterLoadingAlt;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.NotificationBean;
import com.ralvebex.aifangjin.ui.login.activity.AccountLoginActivity;
import com.ralvebex.aifangjin.ui.send.SendActivity;
import com.ralvebex.aifangjin.widget.MainBar;

import com.google.gson.Gson;

import java.util.HashMap;

public class MainActivity extends BaseActivity implements IntCallback {

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always just warns.
     */
    public long lastBackPressTime  ;
    public MainBar mainBar;
    /**
     * Assigned in getLayoutId; being static, it keeps referring to the last created MainActivity.
     */
    public static MainActivity instance;
    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(0);
        BaseActivity mContext = this.activity;

        t.request(mContext, true, 0,
                ApiClient.apiService.getRefVersion(),
                new VersionResultHandler(new VersionChecker(this)));

        SharedPreferences launchApp = getSharedPreferences("launchApp", Context.MODE_PRIVATE);
        // Reads -1 when no flag was stored; only the value 1 triggers the push handling below.
        int flag = launchApp.getInt("launchApp", -1);

        if (flag == 1) {// 友盟推送
            SharedPreferences.Editor editor = launchApp.edit();
            // The launch flag is cleared with a synchronous commit before anything else, so a
            // later start does not handle the same message again.
            editor.clear();
            editor.commit();
            SharedPreferences pushMessage = getSharedPreferences("pushMessage", Context.MODE_PRIVATE);
            String jsonstr = pushMessage.getString("UMessage", null);
            // Gson returns null for a null string, so a missing stored message leaves
            // notificationBean null and the checks below skip opening a page.
            NotificationBean notificationBean = new Gson().fromJson(jsonstr, NotificationBean.class);
            if(notificationBean!=null&&notificationBean.body!=null&&notificationBean.body.url!=null){
                Intent intent = new Intent(activity,H5Activity.class).putExtra("linkUrl",notificationBean.body.url);
                startActivity(intent);
            }
            // The stored message is cleared whether or not it had a link.
            SharedPreferences.Editor pusheditor = pushMessage.edit();
            pusheditor.clear();
            pusheditor.commit();
        }
    }

    @Override
    public void initView() {
        mainBar = findViewById(R.id.mainbar);
    }

    @Override
    public void initListener() {
        mainBar.setOptionListener(new MainBarListener(this));
    }

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_main;
    }

    public BaseFragment currentFragment;
    /**
     * Keys are the tab position as a string, e.g. "0" for home. Position 2 is never stored, so it
     * always reaches the switch.
     */
    public HashMap<String, BaseFragment> fragmentCache = new HashMap<>();

    public final void showFragment(int position) {
        currentFragment = fragmentCache.get(String.valueOf(position));
        if (currentFragment == null) {
            switch (position) {
                case 0:
                    currentFragment = new HomeFragment();
                    fragmentCache.put(String.valueOf(position), currentFragment);
                    break;
                case 1:
                    currentFragment = new CustomerListFragment();
                    fragmentCache.put(String.valueOf(position), currentFragment);
                    break;
                case 2:
                    // Tab 2 replaces no fragment: it opens SendActivity when sendEnabled is set
                    // and otherwise does nothing.
                    if(sendEnabled){
                        startActivity(new Intent(activity, SendActivity.class));
                    }
                    return;
                case 3:
                    currentFragment = new app.service.listener.HomeFragment();
                    fragmentCache.put(String.valueOf(position), currentFragment);
                    break;
                case 4:
                    currentFragment = new MineFragment();
                    fragmentCache.put(String.valueOf(position), currentFragment);
                    break;
            }
        }
        // An unknown position such as 5 leaves currentFragment null and the shown fragment
        // unchanged.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, currentFragment).commit();
        }
    }

    @Override
    public void onCodeReceived(int code) {
        // Code 0 is also what onKeyDown passes to the home fragment's callback after collapsing
        // its header; every other code hides the bar.
        switch (code){
            case 0:
                mainBar.setVisibility(View.VISIBLE);
                break;
            default:
                mainBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the app.goods.property.HomeFragment of tab 0 matches here; the fragment created for
        // tab 3 is a different class.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentFragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) this.currentFragment;
            // The header counts as expanded when scrollOffset has reached a nonzero maxScroll. In
            // that case the ad image and spring view animate back to 0, the offsets reset, and the
            // back press is consumed without exiting.
            if(homeFragment.scrollOffset==homeFragment.maxScroll&&homeFragment.scrollOffset!=0&&homeFragment.maxScroll!=0){
                if(homeFragment.scrollOffset==homeFragment.maxScroll) {
                    homeFragment.animateTranslation(homeFragment.adImage, null, homeFragment.scrollOffset, 0);
                    homeFragment.animateTranslation(null, homeFragment.springView, homeFragment.springMaxOffset, 0);
                    homeFragment.scrollOffset = 0;
                    homeFragment.maxScroll = 0;
                    homeFragment.springMaxOffset = 0;
                    if (homeFragment.callback != null) {
                        homeFragment.callback.onCodeReceived(0);
                    }
                    homeFragment.headerLayout.setVisibility(View.VISIBLE);
                    homeFragment.springView.setHeader(new SpringFooterLoadingAlt(homeFragment.context));
                }
                return true;
            }
        }
        long secondPressedTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and records 10000. A press at 11500 ms
            // is 1500 ms later and exits, while one at 12500 ms would show the toast again.
            if (secondPressedTime - lastBackPressTime < 2000) {//判断两次按返回间隔的时间
                // if in 2s press exit
                System.exit(0);
            } else {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying exactly this action logs out; a null intent or a null action is
        // ignored.
        if(intent!=null&&intent.getAction()!=null&& intent.getAction().equals("com.ralvebex.aifangjin.exit")){
            // 退出登录
            SharedPreferences.Editor edit = activity
                    .getSharedPreferences("user",
                            Context.MODE_PRIVATE).edit();
            // 将用户信息的换成空
            edit.putString("token", "");
            edit.apply();
            startActivity(new Intent(activity, AccountLoginActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so settings are reloaded each time this screen comes back to the
        // foreground.
        t.loadSettings(activity, new SettingsRefreshListener(this));
    }

    /**
     * Read only by showFragment in this class; it starts false.
     */
    public boolean sendEnabled;
}

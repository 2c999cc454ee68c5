/*
 * Builds the settings menu as a list of six named entries plus a logout button. Four of the
 * entries carry an Intent for the screen they open; the WeChat binding entry and the third-party
 * policy entry carry only a name. The adapter callback is a WxSettingCallback bound to this
 * activity. The WeChat authorization broadcast receiver is registered in initView and unregistered
 * in onDestroy, so it lives exactly as long as the screen.
 */
package com.ralvebex.aifangjin.ui.mine.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.ui.mine.web.WebActivity;
import com.ralvebex.aifangjin.widget.AppBtn;

import app.adapter.ResourceAdapter;
import app.base.BaseActivity;
import app.mine.setting.handler.SettingExitClickListener;

public class SettingActivity extends BaseActivity {

    public RecyclerView settingList;
    public ResourceAdapter settingAdapter;

    public static final int firstPage = 0;

    public AppBtn logoutButton;

    /**
     * The receiver is created with the instance, so it exists before initView registers it, and it
     * keeps this activity for reporting results.
     */
    public BroadcastReceiver wxAuthReceiver = new WxAuthReceiver(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(final Bundle bundle) {
        // This relies on initView having already created settingAdapter; entries appear in the
        // order they are added.
        settingAdapter.resources.add((new ResourceBean()).name("关于我们").intent((new Intent(activity, WebActivity.class)).putExtra("route", WebActivity.WebRoute.AboutUs)));
        settingAdapter.resources.add((new ResourceBean()).name("版本信息").intent(new Intent(activity, VersionActivity.class)));
        // No Intent is attached here.
        settingAdapter.resources.add((new ResourceBean()).name("微信绑定"));
        settingAdapter.resources.add((new ResourceBean()).name("修改密码").intent(new Intent(activity, PasswordActivity.class)));
        settingAdapter.resources.add((new ResourceBean()).name("用户协议及隐私政策").intent((new Intent(activity, WebActivity.class)).putExtra("route", WebActivity.WebRoute.UserAgreement)));
        settingAdapter.resources.add((new ResourceBean()).name("第三方服务和隐私政策"));
        settingAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        settingAdapter.callback = new WxSettingCallback(this);
        logoutButton.setOnClickListener(new SettingExitClickListener(this));
    }

    @Override
    public void initView() {
        // RECEIVER_NOT_EXPORTED keeps the receiver from getting broadcasts sent by other apps;
        // this Context constant exists from API level 33.
        registerReceiver(wxAuthReceiver, new IntentFilter("com.ralvebex.aifangjin.wxAuth"), Context.RECEIVER_NOT_EXPORTED);
        logoutButton = findViewById(R.id.btn_exit);
        this.settingList = this.findViewById(R.id.recycler_view_base);
        this.settingList.setNestedScrollingEnabled(false);
        this.settingList.setFocusable(false);
        this.settingList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.settingAdapter = new ResourceAdapter();
        this.settingList.setAdapter(this.settingAdapter);
    }

    public static class WxSettingCallback implements ResourceAdapter.ResourceCallback {
        public final SettingActivity activity;

        public WxSettingCallback(SettingActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (wxAuthReceiver != null) {
            unregisterReceiver(wxAuthReceiver);
        }
    }
}

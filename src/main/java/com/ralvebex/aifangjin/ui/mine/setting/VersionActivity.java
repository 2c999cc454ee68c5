/*
 * Shows the installed app's version, read from the package manager, as "V" followed by
 * versionName.
 */
package com.ralvebex.aifangjin.ui.mine.setting;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

import app.base.BaseActivity;

public class VersionActivity extends BaseActivity {

    public TextView versionText;

    @Override
    @SuppressLint("SetTextI18n")
    public void initData(Bundle savedInstanceState) {
        try {
            PackageInfo package2 =
                getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionText.setText("V" + package2.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public void initView() {
        versionText = findViewById(R.id.tv_version);
    }
}

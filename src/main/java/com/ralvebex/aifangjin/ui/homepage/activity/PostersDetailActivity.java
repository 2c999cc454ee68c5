/*
 * Poster detail: shows the cover named by the "CoverUrl" extra, requests user info into
 * PostersDetailProfileCallback, hands share taps to PostersDetailClickListener, and offers a
 * privacy switch in the title bar that hides or shows hiddenSection. initListener uses
 * visibilitySwitch, which is only assigned in initData, so initData must run first.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import b.v.t;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.widget.IMainTitle;

import app.base.BaseActivity;
import app.homepage.listener.PostersDetailClickListener;
import app.homepage.listener.PostersDetailProfileCallback;

public class PostersDetailActivity extends BaseActivity {

    public IMainTitle titleBar;
    public TextView shareButton;
    public LinearLayout sectionOne;
    public SimpleDraweeView posterImage;
    public TextView nicknameView;
    public TextView phoneView;
    public TextView wechatView;
    public TextView addressView;
    public LinearLayout hiddenSection;
    public Switch visibilitySwitch;
    public View rootView;
    public LinearLayout sectionTwo;
    public String title;
    /**
     * True while the title-bar switch is checked; set only by the switch listener.
     */
    public boolean isPrivate;
    public String content;
    public static final int defaultId = 0;
    public String address;
    public String coverUrl;
    public String price;
    public String rawLink;

    @Override
    public int getLayoutId() {
        return R.layout.activity_posters_detail;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.main_title_bar);
        shareButton = findViewById(R.id.posters_detail_share);
        sectionOne = findViewById(R.id.section_layout);
        posterImage = findViewById(R.id.cover_image);
        nicknameView = findViewById(R.id.tv_nickname);
        phoneView = findViewById(R.id.tv_phone);
        wechatView = findViewById(R.id.info_text_one);
        addressView = findViewById(R.id.info_text_two);
        hiddenSection = findViewById(R.id.poster_hidden_section);
        sectionTwo = findViewById(R.id.poster_section_one);

    }

    @Override
    public void initListener() {
        shareButton.setOnClickListener(new PostersDetailClickListener(this));
        // Checked hides hiddenSection and unchecked shows it; isPrivate follows the switch state
        // either way.
        visibilitySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 开关开启状态
                    hiddenSection.setVisibility(View.GONE);
                } else {
                    // 开关关闭状态
                    hiddenSection.setVisibility(View.VISIBLE);
                }
                isPrivate = isChecked;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rootView = LayoutInflater.from(this).inflate(R.layout.layout_poster_private_switch, null);
        // The switch layout is inflated without a parent and attached here; the findViewById on
        // the next line depends on that inflation.
        titleBar.addRightView(rootView);
        visibilitySwitch = rootView.findViewById(R.id.private_switch);
        // getStringExtra returns null when "CoverUrl" is absent, and that null is passed straight
        // to loadImage.
        coverUrl = getIntent().getStringExtra("CoverUrl");
        // The same value 0 is given for both image arguments after the URL.
        int placeHolder = 0;
        t.loadImage(posterImage, coverUrl, placeHolder, placeHolder);
        t.loadUserInfo(activity, new PostersDetailProfileCallback(this));

    }
}

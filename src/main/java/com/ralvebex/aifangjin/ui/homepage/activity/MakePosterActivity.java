/*
 * Poster editor: a cover image that opens an image picker when tapped, name and phone text views,
 * a privacy switch added to the title bar, an edit-card button and a share button. initData
 * inflates the switch and requests user info into MakePosterProfileCallback, and onRestart repeats
 * that request. initListener needs visibilitySwitch, which only initData assigns. Sharing is
 * refused with a toast while uploadedImage is null; otherwise it opens a two-option dialog whose
 * callback is MakePosterSaveListener.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import b.v.t;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;
import com.ralvebex.aifangjin.widget.IMainTitle;

import app.dialog.TwoOptionDialog;
import app.base.BaseActivity;
import app.homepage.listener.PosterImagePickListener;
import app.homepage.listener.MakePosterProfileCallback;
import app.homepage.listener.MakePosterSaveListener;

import java.util.ArrayList;
import java.util.List;

public class MakePosterActivity extends BaseActivity {

    public TextView editCardButton;
    public TextView shareButton;
    public IMainTitle titleBar;
    public LinearLayout sectionOne;
    public LinearLayout sectionTwo;
    public LinearLayout sectionThree;
    public TextView nicknameView;
    public TextView phoneView;
    public TextView phoneTextView;
    public TextView nicknameTextView;
    public SimpleDraweeView posterImage;
    public View selectPhotoButton;
    public View rootView;
    public String title;
    public String address;
    public String price;
    public String content;
    public Switch visibilitySwitch;
    public LinearLayout hiddenSection;
    /**
     * Mirrors the switch: true while it is checked, and updated only by the listener in
     * initListener.
     */
    public boolean isPrivate;
    public static final int defaultId = 0;
    public String coverUrl;
    public List<MediaBean> mediaList = new ArrayList<>();
    /**
     * Null means no image yet, and in that state the share button shows a toast instead of the
     * dialog.
     */
    public String uploadedImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_poster;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.main_title_bar);
        sectionOne = findViewById(R.id.poster_section_one);
        sectionTwo = findViewById(R.id.poster_section_two);
        // Forced visible at start, whatever the layout file sets.
        sectionTwo.setVisibility(View.VISIBLE);
        sectionThree = findViewById(R.id.section_layout);
        editCardButton = findViewById(R.id.edit_card_button);
        shareButton = findViewById(R.id.make_poster_share);
        posterImage = findViewById(R.id.cover_image);
        nicknameTextView = findViewById(R.id.tv_nickname);
        phoneTextView = findViewById(R.id.tv_phone);
        nicknameView = findViewById(R.id.info_text_one);
        phoneView = findViewById(R.id.info_text_two);

        hiddenSection = findViewById(R.id.poster_hidden_section);
        selectPhotoButton = findViewById(R.id.select_photo_button);
    }

    @Override
    public void initListener() {
        editCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, EditCardActivity.class));
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null is rejected; an empty string would pass to the dialog.
                if (uploadedImage == null) {
                    Toast.makeText(MakePosterActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                } else {
                    TwoOptionDialog.TwoOptionOptions options = new TwoOptionDialog.TwoOptionOptions();
                    options.callback = new MakePosterSaveListener(MakePosterActivity.this);
                    // A cancelable dialog can be dismissed without choosing, and then the save
                    // listener gets no choice.
                    options.cancelable = true;
                    new TwoOptionDialog(MakePosterActivity.this, options).show();
                }
            }
        });

        visibilitySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked hides hiddenSection and unchecked shows it, and isPrivate is updated
                // after the visibility in both cases.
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
        posterImage.setOnClickListener(new PosterImagePickListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Inflated without a parent; the switch can only be found after addRightView places this
        // view.
        rootView = LayoutInflater.from(this).inflate(R.layout.layout_poster_private_switch, null);
        titleBar.addRightView(rootView);
        visibilitySwitch = rootView.findViewById(R.id.private_switch);
        t.loadUserInfo(activity, new MakePosterProfileCallback(this));
    }



    @Override
    public void onRestart() {
        super.onRestart();
        // Runs each time the stopped activity comes back, such as after an activity it started is
        // closed, so the user info shown is requested again.
        t.loadUserInfo(activity, new MakePosterProfileCallback(this));
    }
}

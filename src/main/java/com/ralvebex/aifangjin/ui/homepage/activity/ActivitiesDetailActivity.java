/*
 * Shows the detail of one activity identified by the id extra: a share view in the title bar, an
 * image list inside a scroll view, an agent card and a sign-up button. initData starts two
 * independent requests, one for the profile and one for the activity detail, each handled by a
 * callback object that is given this activity. As an ActivitiesDetailCallback.ActivityHolder, the
 * activity is passed to its own presenter. Its widgets and data fields are public, so code outside
 * the class can reach them.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.bean.ActivitiesDetailBean;
import com.ralvebex.aifangjin.bean.ImagesBean;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.widget.AppBtn;
import com.ralvebex.aifangjin.widget.IMainTitle;
import com.ralvebex.aifangjin.widget.MyStarView;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.home.adapter.ImagePreviewAdapter;
import app.homepage.callback.ActivitiesDetailCallback;
import app.homepage.listener.ActivitiesDetailProfileCallback;
import app.homepage.listener.ActivitiesDetailShareClickListener;
import app.homepage.listener.ActivitiesDetailSignUpListener;
import app.homepage.listener.BusinessCardToggleListener;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesDetailActivity extends BaseActivity implements ActivitiesDetailCallback.ActivityHolder {
    public static final int DEFAULT_INDEX = 0;
    public IMainTitle titleBar;
    public RecyclerView imageRecyclerView;
    public NestedScrollView contentView;
    public AppBtn signUpButton;
    public SimpleDraweeView avatarView;
    public ImageView callButton;
    public LinearLayout closedView, bottomView, statisticsView;
    public TextView nameText, shareCountText, subtitleText, signUpTimeText, signUpCountText,
            readCountText, remainText, nicknameText, jobText, phoneText, heightText, descriptionText;
    public MyStarView starView;

    public ImagePreviewAdapter adapter;
    /**
     * Created in initData before adapter, because the same list object is handed to
     * ImagePreviewAdapter.
     */
    public List<ImagesBean> images;
    public boolean loaded;
    public boolean cardHidden;

    public View headerView;

    public ProfileBean profile;
    public ActivitiesDetailBean detail;
    /**
     * Kept in a field as well as being passed to the detail request.
     */
    public ActivitiesDetailCallback presenter;
    public int activityId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing id extra gives DEFAULT_INDEX, which is 0, and that value is requested
        // unchanged.
        activityId = getIntent().getIntExtra("id", DEFAULT_INDEX);
        // Inflated without a parent and added to the right side of the title bar; initListener
        // sets its click handler, so initData must run first.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_title_share, null);
        titleBar.addRightView(headerView);
        images = new ArrayList<>();
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ImagePreviewAdapter(activity, images);
        imageRecyclerView.setAdapter(adapter);
        // Keeps the list from taking focus inside the NestedScrollView.
        imageRecyclerView.setFocusable(false);

        // The profile and detail requests are sent independently; nothing here orders their
        // results.
        t.loadProfile(activity, new ActivitiesDetailProfileCallback(this));

        presenter = new ActivitiesDetailCallback(activity, this);
        t.request(activity, true, 0, ApiClient.apiService.getActivity(activityId), presenter);
    }

    @Override
    public void initListener() {
        // headerView is the share view inflated in initData and must exist before this runs; each
        // listener is built with this activity.
        headerView.setOnClickListener(new ActivitiesDetailShareClickListener(this));

        signUpButton.setOnClickListener(new ActivitiesDetailSignUpListener(this));

        callButton.setOnClickListener(new BusinessCardToggleListener(this));

    }

    /**
     * Each field is bound to the view id on its line, and that id decides where its text appears:
     * shareCountText writes into detail_title_text and readCountText into detail_gender_text,
     * whatever the field names suggest.
     */
    @Override
    public void initView() {
        titleBar = findViewById(R.id.main_title_bar);
        statisticsView = findViewById(R.id.section_layout);

        closedView = findViewById(R.id.bottom_or_empty_layout);
        bottomView = findViewById(R.id.action_bar_layout);
        contentView = findViewById(R.id.detail_scroll_view);
        signUpButton = findViewById(R.id.detail_action_button);

        nameText = findViewById(R.id.tv_name);
        shareCountText = findViewById(R.id.detail_title_text);
        subtitleText = findViewById(R.id.detail_subtitle_text);
        signUpTimeText = findViewById(R.id.detail_time_text);
        signUpCountText = findViewById(R.id.detail_age_text);
        readCountText = findViewById(R.id.detail_gender_text);
        remainText = findViewById(R.id.detail_location_text);
        imageRecyclerView = findViewById(R.id.image_list);
        avatarView = findViewById(R.id.agent_avatar);
        nicknameText = findViewById(R.id.tv_nickname);
        jobText = findViewById(R.id.agent_job_text);
        phoneText = findViewById(R.id.tv_phone);
        heightText = findViewById(R.id.info_text_two);
        descriptionText = findViewById(R.id.remark_text);
        starView = findViewById(R.id.rating_star_view);
        callButton = findViewById(R.id.card_call_button);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activities_detail;
    }
}

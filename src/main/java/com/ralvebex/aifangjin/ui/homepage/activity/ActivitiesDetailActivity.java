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

/**
 * Detail page for one activity. It is also the view that ActivitiesDetailCallback reports the
 * loaded detail to.
 */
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
    public List<ImagesBean> images;
    public boolean loaded;
    public boolean cardHidden;

    public View headerView;

    public ProfileBean profile;
    public ActivitiesDetailBean detail;
    public ActivitiesDetailCallback presenter;
    public int activityId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing id falls back to DEFAULT_INDEX, which is 0.
        activityId = getIntent().getIntExtra("id", DEFAULT_INDEX);
        headerView = LayoutInflater.from(this).inflate(2131493139, null);
        titleBar.addRightView(headerView);
        // The list must exist before the adapter is built from it.
        images = new ArrayList<>();
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ImagePreviewAdapter(activity, images);
        imageRecyclerView.setAdapter(adapter);
        // The list sits inside a NestedScrollView. Keeping it unfocusable stops the scroll view
        // from jumping to it when items load.
        imageRecyclerView.setFocusable(false);

        // The profile result goes to ActivitiesDetailProfileCallback, separately from the detail
        // handled by presenter.
        t.l0(activity, new ActivitiesDetailProfileCallback(this));

        // The presenter is kept in a field and also passed as the response callback below.
        presenter = new ActivitiesDetailCallback(activity, this);
        t.e(activity, true, 0, ApiClient.apiService.getActivity(activityId), presenter);
    }

    @Override
    public void initListener() {
        // This relies on headerView having been inflated in initData.
        headerView.setOnClickListener(new ActivitiesDetailShareClickListener(this));

        signUpButton.setOnClickListener(new ActivitiesDetailSignUpListener(this));

        // Each listener receives this activity rather than a single field.
        callButton.setOnClickListener(new BusinessCardToggleListener(this));

    }

    @Override
    public void initView() {
        titleBar = findViewById(2131296496);
        statisticsView = findViewById(2131296768);

        closedView = findViewById(2131296565);
        bottomView = findViewById(2131296558);
        contentView = findViewById(2131296634);
        signUpButton = findViewById(2131296950);

        nameText = findViewById(R.id.tv_name);
        shareCountText = findViewById(2131296942);
        subtitleText = findViewById(2131296961);
        signUpTimeText = findViewById(2131296871);
        signUpCountText = findViewById(2131296869);
        readCountText = findViewById(2131296870);
        remainText = findViewById(2131296866);
        imageRecyclerView = findViewById(2131296709);
        avatarView = findViewById(2131296739);
        nicknameText = findViewById(R.id.tv_nickname);
        jobText = findViewById(2131296875);
        phoneText = findViewById(R.id.tv_phone);
        heightText = findViewById(2131296888);
        descriptionText = findViewById(2131296910);
        starView = findViewById(2131296608);
        callButton = findViewById(2131296524);

    }

    @Override
    public int getLayoutId() {
        return 2131492896;
    }
}

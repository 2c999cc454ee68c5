/*
 * Shows one industry news item whose ID arrives as the int extra "Id". initData requests the
 * detail only for a positive ID and hands the response to DetailLoadedCallback. That callback
 * receives this activity and can reach its public views, adapter and information field. The share
 * icon added to the title bar is wired to ShareClickListener, and the content view starts hidden
 * in initView.
 */
package com.ralvebex.aifangjin.ui.mine.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.InformationBean;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.widget.IMainTitle;
import com.ralvebex.aifangjin.widget.IdCard;

import app.adapter.ImageAdapter;
import app.callback.InformationCallback;
import app.download.ApiClient;
import app.base.BaseActivity;
import app.industry.handlers.DetailLoadedCallback;
import app.industry.handlers.ShareClickListener;

/**
 *  行业资讯详情
 */
@SuppressLint("SetTextI18n")
public class IndustryDetailActivity extends BaseActivity {

    /**
     * Default used when the extra is missing; any ID at or below it counts as absent.
     */
    public static final int NO_ID = 0;
    public int industryId;                              //  行业资讯ID

    public IMainTitle titleBar;
    public NestedScrollView scrollView;                 //  滑动层

    public IdCard idCard;                               //  可视化工牌
    public TextView titleView;
    public TextView dateView;
    public TextView summaryView;
    public TextView contentView;

    public RecyclerView recyclerView;                   //  图片列表

    public ImageView headerImage;
    public ImageAdapter adapter;
    public ProfileBean profile;

    /**
     * Not assigned in this class; it is public, so the load callback and share listener, which
     * hold this activity, can reach it.
     */
    public InformationBean information;                 //  行业资讯

    @Override
    public int getLayoutId() {

        return R.layout.industry_detail_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        profile = t.getProfile();

        // A missing extra gives 0, so no request is made and the content stays hidden.
        industryId = getIntent().getIntExtra("Id", NO_ID);
        if (industryId > NO_ID) {

            DetailLoadedCallback callback = new DetailLoadedCallback(this);
            boolean isCancelable = true;
            int errorViewId = 0;
            t.request(activity, isCancelable, errorViewId, ApiClient.apiService.getInformationDetail(industryId), new InformationCallback(callback));
        }
    }

    @Override
    public void initListener() {

        //  分享行业资讯
        headerImage.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void initView() {

        LayoutInflater inflater = LayoutInflater.from(activity);
        // headerImage is created here and used in initListener, so initView must run before
        // initListener.
        headerImage = (ImageView) inflater.inflate(R.layout.image_view_header, null);
        titleBar = findViewById(R.id.sm_title_bar);
        titleBar.addRightView(headerImage);

        //  资讯内容
        scrollView = findViewById(R.id.ami_news_detail);
        scrollView.setVisibility(View.INVISIBLE);

        idCard = findViewById(R.id.ami_card_view);
        titleView = findViewById(R.id.ami_title_one);
        // The date goes into the view with ID ami_address and the summary into ami_price of this
        // layout.
        dateView = findViewById(R.id.ami_address);
        summaryView = findViewById(R.id.ami_price);
        contentView = findViewById(R.id.ami_news_content_text_two);

        //  图片列表
        recyclerView = findViewById(R.id.ami_image_list);
        // Focus and nested scrolling are turned off so the image list neither takes focus nor
        // scrolls on its own inside the NestedScrollView.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        //  垂直列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        //  数据适配器
        adapter = new ImageAdapter();
        recyclerView.setAdapter(adapter);
    }

}

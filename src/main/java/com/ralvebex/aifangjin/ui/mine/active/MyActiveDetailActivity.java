/*
 * Shows one activity sign-up and the activity it belongs to. The sign-up comes from the static
 * activeBean, which must be set before this screen starts. initData fills an inflated form with
 * the sign-up's creation time, mobile and comment, then requests the activity detail by
 * Activity.Id and hands the response to ActiveDetailLoadCallback along with this activity. Sign-up
 * and share clicks go to listener classes that also receive this activity, and onDestroy clears
 * activeBean.
 */
package com.ralvebex.aifangjin.ui.mine.active;

import android.annotation.SuppressLint;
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

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ActiveDetailBean;
import com.ralvebex.aifangjin.bean.MyActiveBean;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.widget.AppBtn;
import com.ralvebex.aifangjin.widget.ErrorPage;
import com.ralvebex.aifangjin.widget.IMainTitle;
import com.ralvebex.aifangjin.widget.IdCard;

import app.adapter.ImageAdapter;
import app.callback.ActiveDetailCallback;
import app.download.ApiClient;
import app.base.BaseActivity;
import app.mine.activedetail.ActiveDetailLoadCallback;
import app.mine.activedetail.ActiveShareClickListener;
import app.mine.activedetail.ActiveSignUpClickListener;

/**
 *  我的活动报名详情
 */
@SuppressLint("SetTextI18n")
public class MyActiveDetailActivity extends BaseActivity {

    /**
     * Static hand-off from the launching screen, shared by every instance of this activity; it is
     * read in initData and reset to null in onDestroy.
     */
    public static MyActiveBean activeBean;              //  我的活动报名

    public IMainTitle titleBar;
    public ErrorPage errorPage;
    public NestedScrollView scrollView;                 //  滑动层

    public IdCard idCard;                               //  可视化工牌
    public TextView titleView;                          //  活动标题
    public TextView dateView;                           //  活动日期
    public TextView statusView;                         //  活动区域
    public TextView addressView;                        //  活动地址
    public TextView priceView;
    public TextView contentView;
    public AppBtn submitButton;

    public LinearLayout container;
    public RecyclerView recyclerView;                   //  活动图片

    public ImageView headerImage;
    public ImageAdapter adapter;

    /**
     * Not assigned in this class; it is public, so code holding this activity, such as the
     * callback and listeners, can fill or read it.
     */
    public ActiveDetailBean activeDetail;
    public ProfileBean profile;

    @Override
    public int getLayoutId() {

        return R.layout.active_detail_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        profile = t.getProfile();

        // The form is inflated without a parent and added to container, so initView must have run
        // first. It is added even when activeBean is null, and its fields are then left empty.
        View view = LayoutInflater.from(activity).inflate(R.layout.active_form_layout, null);
        container.addView(view);
        // With no activeBean nothing is requested, and this class never shows the scroll view that
        // initView hid.
        if (activeBean != null) {

            TextView dateView = view.findViewById(R.id.af_entry_date);
            // CreatedAt is shown as year/month/day hour:minute.
            String text = t.formatTime(activeBean.CreatedAt, "yyyy/MM/dd HH:mm");
            dateView.setText(text);
            TextView phoneView = view.findViewById(R.id.af_phone);
            phoneView.setText(activeBean.Mobile);
            TextView compView = view.findViewById(R.id.af_comp_name);
            compView.setText(activeBean.Comment);

            // This requires activeBean.Activity to be non-null, because the detail is looked up by
            // its Id.
            int activityId = activeBean.Activity.Id;
            ActiveDetailLoadCallback callback = new ActiveDetailLoadCallback(this);
            boolean isCancelable = true;
            int errorViewId = 0;
            t.request(activity, isCancelable, errorViewId, ApiClient.apiService.getActiveDetail(activityId), new ActiveDetailCallback(callback));
        }
    }

    @Override
    public void initListener() {

        //  我要报名
        submitButton.setOnClickListener(new ActiveSignUpClickListener(this));
        //  分享活动
        headerImage.setOnClickListener(new ActiveShareClickListener(this));
    }

    @Override
    public void initView() {

        LayoutInflater inflater = LayoutInflater.from(activity);
        // The share icon is inflated without a parent and placed on the right of the title bar.
        // initListener attaches the share listener to it, so initView must run before
        // initListener.
        headerImage = (ImageView) inflater.inflate(R.layout.image_view_header, null);
        titleBar = findViewById(R.id.sm_title_bar);
        titleBar.addRightView(headerImage);

        //  页面承载
        errorPage = findViewById(R.id.at_default_page);
        //  详情内容
        scrollView = findViewById(R.id.ami_news_detail);
        // The content starts hidden, and nothing in this class makes it visible again.
        scrollView.setVisibility(View.INVISIBLE);

        idCard = findViewById(R.id.ami_card_view);
        titleView = findViewById(R.id.ami_title_one);
        dateView = findViewById(R.id.ami_date);
        statusView = findViewById(R.id.ami_area);
        addressView = findViewById(R.id.ami_address);
        priceView = findViewById(R.id.ami_price);
        contentView = findViewById(R.id.ami_news_content_text_two);

        submitButton = findViewById(R.id.ami_comment);
        container = findViewById(R.id.ami_form);

        //  图片列表
        recyclerView = findViewById(R.id.ami_image_list);
        // Focus and nested scrolling are turned off so the image list neither takes focus nor
        // scrolls on its own inside the NestedScrollView; it scrolls together with the page
        // instead.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        //  垂直列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        //  数据适配器
        adapter = new ImageAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Clearing the static field ends the hand-off, so a later launch without a new bean makes
        // no request.
        if (activeBean != null) {

            activeBean = null;
        }
    }

}

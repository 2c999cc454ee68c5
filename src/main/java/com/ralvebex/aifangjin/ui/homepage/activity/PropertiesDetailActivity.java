/*
 * Listing detail screen for the "id" extra: it requests the listing detail, its recommended
 * services and an ad, loads the user profile, and shows an image list, a service list, a favorite
 * toggle and an ad cover. The detail, service, ad and favorite requests all go to one
 * PropertiesDetailCallback held in imageAdapter, with tags 0 to 4 across the calls. The class
 * implements PropertiesDetailView so that this callback can be built with it. initListener uses
 * rootView and imageAdapter, which initData creates, so initData must run first. showAd hides the
 * cover when there is no ad and otherwise loads it, making it clickable only when the ad has a
 * link.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.ralvebex.aifangjin.bean.ImagesBean;
import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.PropertiesAdBean;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.widget.IMainTitle;
import com.ralvebex.aifangjin.widget.ISelectVideo;
import com.ralvebex.aifangjin.widget.MyStarView;

import com.google.gson.Gson;
import app.adapter.ImageAdapter;
import app.download.ApiClient;
import app.media.SpacingDecoration;
import app.base.BaseActivity;
import app.home.adapter.ServiceAdapter;
import app.homepage.callback.PropertiesDetailCallback;
import app.homepage.listener.PropertiesAdClickListener;
import app.homepage.listener.PropertiesCardToggleListener;
import app.homepage.listener.PropertiesDetailClickListener;
import app.homepage.listener.PropertiesProfileCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PropertiesDetailActivity extends BaseActivity implements PropertiesDetailCallback.PropertiesDetailView {

    public RecyclerView imagesList;
    public TextView titleView;
    public TextView priceView;
    public TextView areaView;
    public TextView readCountText;
    public TextView timeText;
    public TextView addressView;
    public List<ImagesBean> imageList = new ArrayList<>();
    public View rootView;
    public RecyclerView serviceList;
    /**
     * Despite its name, this ImageAdapter backs imagesList.
     */
    public ImageAdapter commentAdapter;
    public List<ServiceBean> services = new ArrayList<>();
    public ServiceAdapter serviceAdapter;
    public ImageView collectImage;
    public int propertyId;
    /**
     * Holds the PropertiesDetailCallback built in initData, not an adapter; its presenter is the
     * first argument of every request after the first.
     */
    public PropertiesDetailCallback imageAdapter;
    public ImageView callButton;
    public boolean isFavorite;
    public IMainTitle titleBar;
    public SimpleDraweeView coverImage;
    public SimpleDraweeView avatarImage;
    public TextView nicknameView;
    public TextView positionView;
    public MyStarView ratingStars;
    public TextView agentPhoneView;
    public TextView companyView;
    public ProfileBean profile;
    public static final int defaultId = 0;
    public TextView descriptionText;
    public LinearLayout invalidLayout;
    public NestedScrollView contentLayout;
    public ISelectVideo videoView;
    public LinearLayout bottomLayout;
    /**
     * Null until assigned, and while it is null the favorite button ignores taps.
     */
    public RecommendedHousingBean housing;
    public View rootView2;
    public View addedLayout;
    public View addLayout;
    public TextView cardToggleText;
    public boolean cardHidden;

    @Override
    public int getLayoutId() {
        return R.layout.activity_properties_detail;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.main_title_bar);
        serviceList = findViewById(R.id.service_list);
        titleView = findViewById(R.id.tv_title);
        priceView = findViewById(R.id.housing_price_text);
        areaView = findViewById(R.id.info_text_one);
        readCountText = findViewById(R.id.housing_room_text);
        timeText = findViewById(R.id.housing_floor_text);
        addressView = findViewById(R.id.housing_address_text);
        imagesList = findViewById(R.id.image_list);
        collectImage = findViewById(R.id.favorite_button);
        coverImage = findViewById(R.id.housing_cover_image);
        avatarImage = findViewById(R.id.agent_avatar);
        nicknameView = findViewById(R.id.tv_nickname);
        positionView = findViewById(R.id.agent_job_text);
        ratingStars = findViewById(R.id.rating_star_view);
        agentPhoneView = findViewById(R.id.tv_phone);
        companyView = findViewById(R.id.info_text_two);
        callButton = findViewById(R.id.card_call_button);
        descriptionText = findViewById(R.id.remark_text);
        invalidLayout = findViewById(R.id.bottom_or_empty_layout);
        contentLayout = findViewById(R.id.detail_scroll_view);
        videoView = findViewById(R.id.housing_video);
        bottomLayout = findViewById(R.id.bottom_layout);
        rootView2 = findViewById(R.id.ad_root_view); //广告
        addedLayout = findViewById(R.id.added_layout);
        addLayout = findViewById(R.id.add_layout);
        cardToggleText = findViewById(R.id.card_toggle_text);
    }

    @Override
    public void initListener() {
        // rootView is the share view inflated in initData; assigning this listener earlier would
        // fail on null.
        rootView.setOnClickListener(new PropertiesDetailClickListener(this));
        callButton.setOnClickListener(new PropertiesCardToggleListener(this));

        collectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until housing is set. IsAddHome 0 leads to an add request; any
                // other value leads to a remove.
                if (housing == null) {
                    return;
                }
                if (housing.IsAddHome == 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("Id", propertyId);
                    // The add request carries tag 1 and sends a JSON body built by Gson, for
                    // example {"Id":42} for id 42; the remove request carries tag 2 and sends the
                    // map itself.
                    t.request(imageAdapter.presenter, true, 1, ApiClient.apiService.postHousingHome(ApiClient.toJsonBody(new Gson().toJson(map))), imageAdapter);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("Id", propertyId);
                    t.request(imageAdapter.presenter, true, 2, ApiClient.apiService.deleteHousingHome(map), imageAdapter);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to defaultId 0 when the extra is absent, and the requests below are still
        // sent with that 0.
        propertyId = getIntent().getIntExtra("id", defaultId);

        rootView = LayoutInflater.from(this).inflate(R.layout.layout_title_share, null);
        titleBar.addRightView(rootView);
        commentAdapter = new ImageAdapter();
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(activity);
        imagesList.setLayoutManager(commentLayoutManager);
        imagesList.setAdapter(commentAdapter);
        // Both nested lists are made non-focusable, so neither takes focus inside the scroll
        // layout.
        imagesList.setFocusable(false);

        serviceList.setLayoutManager(new LinearLayoutManager(activity));
        int decorSpaceVertical = getResources().getDimensionPixelOffset(R.dimen.list_item_left_spacing);
        int decorSpaceVertical2 = getResources().getDimensionPixelOffset(R.dimen.spacing_first_row_top);
        serviceList.addItemDecoration(new SpacingDecoration(decorSpaceVertical2, decorSpaceVertical));
        serviceAdapter = new ServiceAdapter(activity, services);
        serviceList.setAdapter(serviceAdapter);
        serviceList.setFocusable(false);

        t.loadProfile(activity, new PropertiesProfileCallback(this));

        // Built before the requests because every one of them passes it as the callback. Tag 0
        // uses activity as its first argument, while tags 3 and 4 use the callback's presenter.
        imageAdapter = new PropertiesDetailCallback(activity, this);
        t.request(activity, true, 0, ApiClient.apiService.getRecommendedHousingDetail(propertyId), imageAdapter);
        t.request(imageAdapter.presenter, true, 3, ApiClient.apiService.listRecommendedServiceHousing(propertyId), imageAdapter);
        t.request(imageAdapter.presenter, true, 4, ApiClient.apiService.getHousingAd(), imageAdapter);

    }

    /**
     * A null ad hides the cover. Otherwise the cover is shown and loaded from CoverUrl, and a
     * click listener is attached only when LinkUrl is neither null nor empty, which is what
     * TextUtils.isEmpty tests.
     */
    public void showAd(PropertiesAdBean ad) {
        if (ad == null) {
            coverImage.setVisibility(View.GONE);
        } else {
            coverImage.setVisibility(View.VISIBLE);
            t.loadImage(coverImage, ad.CoverUrl, 0, 0);

            if (!TextUtils.isEmpty(ad.LinkUrl)) {
                coverImage.setOnClickListener(new PropertiesAdClickListener(this, ad));
            }
        }
    }

}

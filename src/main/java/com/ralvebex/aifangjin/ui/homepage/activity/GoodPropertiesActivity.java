/*
 * A paged list of recommended housing, shown with a send button in the title bar and a region
 * filter. initData asks the presenter for the region list, then asks for the first goods page.
 * listMode picks one of three goods requests, and refresh and load-more repeat that choice with an
 * updated offset. Responses go to the GoodPropertiesCallback presenter through the
 * GoodPropertiesHolder interface. onResume reloads settings on every return to the screen.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.bean.RegionsBean;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.widget.IMainTitle;
import com.ralvebex.aifangjin.widget.SwipeItemLayout;

import app.download.ApiClient;
import app.media.SpacingDecoration;
import app.popup.RegionPopup;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;
import app.base.BaseActivity;
import app.home.adapter.RecommendedHousingAdapter;
import app.homepage.callback.GoodPropertiesCallback;
import app.homepage.listener.GoodPropertiesRegionClickListener;
import app.homepage.listener.GoodPropertiesSendClickListener;
import app.homepage.listener.GoodPropertiesSettingsCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * List of recommended goodsList with pull-to-refresh, offset paging, a region filter and an empty
 * state.
 */
public class GoodPropertiesActivity extends BaseActivity implements GoodPropertiesCallback.GoodPropertiesHolder {

    public static final int DEFAULT_ID = 0;

    public IMainTitle mainTitle;
    public LinearLayout filterButton;
    public RecyclerView housingList;
    public ImageView emptyImage;
    public LinearLayout emptyLayout;
    public SpringView springView;
    public TextView countText;

    public View headerView;

    public RecommendedHousingAdapter goodsAdapter;
    /**
     * A RegionPopup, not a list adapter, despite the name.
     */
    public RegionPopup regionAdapter;

    /**
     * Receives both the region list and the goods pages; this activity is its holder.
     */
    public GoodPropertiesCallback regionPresenter;

    public List<RecommendedHousingBean> goodsList = new ArrayList<>();
    public List<RegionsBean> regions = new ArrayList<>();

    public int pageOffset;
    /**
     * 0 selects requestGoodsPageOne, 1 requestGoodsPageTwo, and 2 requestGoodsByRegion with
     * regionId; any other value sends no goods request.
     */
    public int listMode;
    public int lastCount;
    /**
     * Used only when listMode is 2.
     */
    public int regionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_properties;
    }

    @Override
    public void initView()
    {
        mainTitle = findViewById(R.id.main_title_bar);
        filterButton = findViewById(R.id.filter_button_layout);
        housingList = findViewById(R.id.housing_list);
        emptyImage = findViewById(R.id.empty_image);
        springView = findViewById(R.id.housing_spring_view);
        countText = findViewById(R.id.info_text_one);
        emptyLayout = findViewById(R.id.bottom_or_empty_layout);
    }

    @Override
    public void initData(Bundle bundle) {
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_good_properties_title_right, null);
        mainTitle.addRightView(headerView);

        springView.setHeader(new SpringHeaderLoading(activity));
        springView.setFooter(new SpringFooterLoading(activity));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        housingList.setLayoutManager(layoutManager);

        // Lets list rows respond to swipe gestures.
        SwipeItemLayout.SwipeTouchListener swipeLayout = new SwipeItemLayout.SwipeTouchListener(this);
        housingList.addOnItemTouchListener(swipeLayout);

        int left = getResources().getDimensionPixelOffset(R.dimen.list_item_left_spacing);
        int top = getResources().getDimensionPixelOffset(R.dimen.spacing_first_row_top);

        // The constructor gets top spacing first, then left spacing.
        housingList.addItemDecoration(new SpacingDecoration(top, left));

        goodsAdapter = new RecommendedHousingAdapter(this, goodsList);
        housingList.setAdapter(goodsAdapter);

        regionPresenter = new GoodPropertiesCallback(activity, this);
        // The region list request runs alongside the goods request below; neither waits for the
        // other.
        CommonUtils.request(activity, true, 0, ApiClient.apiService.getRegionList(), regionPresenter);

        // pageOffset is still 0 here, so this asks for the first page in the current mode.
        if (listMode == 0) {
            regionPresenter.requestGoodsPageOne(pageOffset);
        } else if (listMode == 1) {
            regionPresenter.requestGoodsPageTwo(pageOffset);
        } else if (listMode == 2) {
            regionPresenter.requestGoodsByRegion(pageOffset, regionId);
        }
    }

    @Override
    public void initListener()
    {
        headerView.setOnClickListener(new GoodPropertiesSendClickListener(this));
        filterButton.setOnClickListener(new GoodPropertiesRegionClickListener(this));
        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // A refresh always restarts from offset 0 in the current mode.
                pageOffset = 0;
                if (listMode == 0) {
                    regionPresenter.requestGoodsPageOne(pageOffset);
                } else if (listMode == 1) {
                    regionPresenter.requestGoodsPageTwo(pageOffset);
                } else if (listMode == 2) {
                    regionPresenter.requestGoodsByRegion(pageOffset, regionId);
                }
                springView.finishRefresh(300);
            }

            @Override
            public void onLoadMore() {
                // Load more only runs when rows exist. For example, 15 rows give offset 15, so the
                // next page starts after them; the indicator closes after 300 ms either way.
                if (goodsList.size() > 0) {
                    pageOffset = goodsList.size();
                    if (listMode == 0) {
                        regionPresenter.requestGoodsPageOne(pageOffset);
                    } else if (listMode == 1) {
                        regionPresenter.requestGoodsPageTwo(pageOffset);
                    } else if (listMode == 2) {
                        regionPresenter.requestGoodsByRegion(pageOffset, regionId);
                    }
                }
                springView.finishRefresh(300);
            }
        });
        // Row actions go to a HousingCallback that holds this activity.
        goodsAdapter.listener = new HousingCallback(GoodPropertiesActivity.this);
    }

    /**
     * 处理空页面
     */
    public final void finishLoading()
    {
        if (goodsList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads settings each time the screen returns to the foreground, including the first show.
        CommonUtils.loadSettings(activity, new GoodPropertiesSettingsCallback(this));
    }
}

/*
 * Lets the user pick a housing region from a two-column grid filled from the getRegions API call.
 * initData reads the previously chosen region from the "area" extra and loads the list with
 * showLoad true; pull-to-refresh reloads it with showLoad false. Results pass through
 * RegionListCallback into AreaRegionLoadCallback, which holds this activity. Item taps go to
 * AreaSelectAdapterListener and the confirm button to AreaResultClickListener. initData and
 * initListener use the views and adapter created in initView, so initView must run first.
 */
package com.ralvebex.aifangjin.ui.send;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RegionAdapter;
import app.callback.RegionListCallback;
import app.download.ApiClient;
import app.springview.indicator.SpringHeaderLoading;
import app.base.BaseActivity;
import app.send.handler.AreaRegionLoadCallback;
import app.send.handler.AreaResultClickListener;
import app.send.handler.AreaSelectAdapterListener;
import app.media.TwoColumnDecoration;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.HousingResourceRegion;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.widget.AppBtn;

public class AreaSelectActivity extends BaseActivity {
    public SpringView springView;
    public RecyclerView recyclerView;
    public RegionAdapter adapter;
    public AppBtn confirmButton;

    /**
     * 原先选择的片区
     */
    public HousingResourceRegion region;

    /**
     * Passed as the int argument to t.request in loadAreas.
     */
    public static final int defaultValue = 0;

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_select_area;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        region = (HousingResourceRegion) getIntent().getSerializableExtra("area");
        loadAreas(true);
    }

    @Override
    public void initListener() {
        // The adapter must already exist from initView, or this assignment fails on null.
        adapter.listener = new AreaSelectAdapterListener(this);
        confirmButton.setOnClickListener(new AreaResultClickListener(this));
        // Only refresh is used: the footer is disabled in initView, so onLoadMore is left empty.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadAreas(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void initView() {
        springView = findViewById(R.id.springView);
        springView.setHeader(new SpringHeaderLoading(activity));
        springView.setEnableFooter(false);
        recyclerView = findViewById(R.id.recyclerView);
        confirmButton = findViewById(R.id.confirmButton);
        recyclerView.addItemDecoration(new TwoColumnDecoration(activity));
        // Two items per row, with spacing added by TwoColumnDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RegionAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * showLoad is true for the first load from initData and false on pull-to-refresh, where the
     * SpringView header is already on screen.
     */
    public final void loadAreas(boolean showLoad){

        t.request(activity,showLoad,defaultValue, ApiClient.apiService.getRegions(),new RegionListCallback(new AreaRegionLoadCallback(this)));
    }
}

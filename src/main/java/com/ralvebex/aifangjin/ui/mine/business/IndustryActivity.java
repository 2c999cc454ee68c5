/*
 * Hosts the industry news categories. initData sets a CategorySelectListener on the tab bar and
 * requests the category list, passing the result to IndustryCategoriesCallback. initListener sends
 * option choices from the category view to IndustryCategoryListener. Each handler receives this
 * activity and can reach its public views and selectedIndex.
 */
package com.ralvebex.aifangjin.ui.mine.business;

import android.os.Bundle;
import android.widget.LinearLayout;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.widget.ITabBar;
import com.ralvebex.aifangjin.widget.NewsCategoryView;

import app.callback.IndustryCategoriesResultCallback;
import app.download.ApiClient;
import app.base.BaseActivity;
import app.industry.handlers.CategorySelectListener;
import app.industry.handlers.IndustryCategoriesCallback;
import app.industry.handlers.IndustryCategoryListener;

/**
 *  行业资讯
 */
public class IndustryActivity extends BaseActivity {

    public ITabBar tabBar;
    public NewsCategoryView categoryView;
    public LinearLayout container;                  //  页面布局

    public int selectedIndex;

    @Override
    public int getLayoutId() {

        return R.layout.industry_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Assigned as a field in initData rather than in initListener, which requires initView to
        // have already found tabBar.
        tabBar.listener = new CategorySelectListener(this);
        IndustryCategoriesCallback callback = new IndustryCategoriesCallback(this);
        // Unlike the detail screens, this call passes null in place of the activity, false for the
        // flag and 0 for the error view ID.
        t.request(null, false, 0, ApiClient.apiService.getInformationCategories(), new IndustryCategoriesResultCallback(callback));
    }

    @Override
    public void initListener() {

        categoryView.setOptionListener(new IndustryCategoryListener(this));
    }

    @Override
    public void initView() {

        tabBar = findViewById(R.id.ia_tab_bar);
        container = findViewById(R.id.ia_layout);
        categoryView = findViewById(R.id.ia_category);
    }

}

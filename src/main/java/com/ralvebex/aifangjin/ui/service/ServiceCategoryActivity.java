/*
 * Fills a tab bar with three fixed service categories and preselects one from the "type" intent
 * extra. initData reads tabBar, which initView assigns, so initView must run before initData. Each
 * category's id equals its list index, so the same number selects both the list entry and the tab.
 */
package com.ralvebex.aifangjin.ui.service;

import android.os.Bundle;

import app.base.BaseActivity;
import app.service.listener.ServiceTabListener;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.widget.ITabBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务类别
 */
public class ServiceCategoryActivity extends BaseActivity {
    public int selectedType = 0;
    public ITabBar tabBar;
    public List<ResourceBean> categories;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_category;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // tabbar
        tabBar.listener = new ServiceTabListener(this);
        // Defaults to the first tab (0) when no "type" extra is given.
        selectedType = getIntent().getIntExtra("type", 0);
        categories = new ArrayList<>();
        categories.add(new ResourceBean().name("房产服务").id(0));
        categories.add(new ResourceBean().name("财富管理").id(1));
        categories.add(new ResourceBean().name("养老社区").id(2));
        tabBar.setList(categories);
        // Guards the upper bound only, for example a type of 3 selects nothing and leaves the tab
        // bar unselected.
        if (selectedType < categories.size()) {
            tabBar.onItemSelected(selectedType, categories.get(selectedType));
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        tabBar = findViewById(R.id.tabBar);
    }
}

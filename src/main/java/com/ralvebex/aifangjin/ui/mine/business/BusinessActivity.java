/*
 * Shows a fixed menu of two entries, property services and industry news. Each entry is a
 * ResourceBean with an icon, a label and an Intent, and ResourceGridAdapter presents them in a
 * vertical list. initView creates the adapter and initData fills it, so initView must run first;
 * nothing is loaded from the network.
 */
package com.ralvebex.aifangjin.ui.mine.business;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.ui.service.ServiceCategoryActivity;

import app.adapter.ResourceGridAdapter;
import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  商圈列表
 */
public class BusinessActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ResourceGridAdapter adapter;

    @Override
    public int getLayoutId() {

        return R.layout.business_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Entries appear in the order they are added here.
        List<ResourceBean> items = new ArrayList<>();
        //  房产服务
        Intent houseIntent = new Intent(activity, ServiceCategoryActivity.class);
        ResourceBean houseBean = new ResourceBean().icon(R.mipmap.icon_house_gray).name("房产服务").intent(houseIntent);
        items.add(houseBean);

        //  行业资讯
        Intent intent = new Intent(activity, IndustryActivity.class);
        // This entry opens IndustryActivity in this package.
        ResourceBean newsBean = new ResourceBean().icon(R.mipmap.icon_news_gray).name("行业资讯").intent(intent);
        items.add(newsBean);

        // Items are appended rather than replaced, so running initData twice would list each entry
        // twice. notifyDataSetChanged redraws the list with the new items.
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * No listeners are needed, because each entry carries its own Intent.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        //  垂直列表
        recyclerView = findViewById(R.id.al_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        //  数据适配器
        adapter = new ResourceGridAdapter();
        recyclerView.setAdapter(adapter);
    }

}

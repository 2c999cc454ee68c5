/*
 * Lists activities returned by listMyActivities in a vertical RecyclerView inside a SpringView
 * that supports pull-to-refresh and load-more. initView wires the views and adapter, and initData
 * issues the first load. Both SpringView gestures also go through loadList, which only varies the
 * offset and the isRefresh flag it passes to t.request. Each call pairs the request with an
 * ActiveListLoadCallback that receives this activity and that offset.
 */
package com.ralvebex.aifangjin.ui.mine.active;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.widget.ErrorPage;

import app.adapter.MyActiveAdapter;
import app.callback.ListCallback;
import app.download.ApiClient;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;
import app.base.BaseActivity;
import app.mine.activedetail.ActiveListLoadCallback;

public class MyActiveActivity extends BaseActivity {

    /**
     * Offset 0, used both for the first load and for pull-to-refresh, which starts the list over
     * from the beginning.
     */
    public static final int FIRST_PAGE = 0;             //  第一页页码

    public ErrorPage errorPage;
    public RecyclerView recyclerView;
    public SpringView springView;                       //  加载更多

    public MyActiveAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.active_list_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // This is the only call that passes isRefresh as true; the gesture-driven loads below pass
        // false.
        loadList(true, FIRST_PAGE);
    }

    @Override
    public void initListener() {

        springView.setListener(new SpringView.OnFreshListener() {
            //  下拉刷新
            @Override
            public void onRefresh() {

                int index = FIRST_PAGE;
                loadList(false, index);
            }

            //  加载更多
            @Override
            public void onLoadMore() {

                // The next offset is the number of rows the adapter already holds, so with 20 rows
                // shown the request asks for index 20; this only lines up while the adapter holds
                // exactly the rows fetched so far.
                int index = adapter.getItemCount();
                loadList(false, index );
            }
        });
    }

    @Override
    public void initView() {

        //  页面承载
        errorPage = findViewById(R.id.at_default_page);
        //  加载更多
        springView = findViewById(R.id.al_spring_view);
        springView.setHeader(new SpringHeaderLoading(activity));
        springView.setFooter(new SpringFooterLoading(activity));
        //  我的活动列表
        recyclerView = findViewById(R.id.al_recycler_view);
        //  垂直列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        //  数据适配器
        adapter = new MyActiveAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     *  加载数据
     * @param isRefresh         首次加载时为 true
     * @param index             索引页码
     */
    public final void loadList(boolean isRefresh, final int index) {

        // The callback is given the same index that is requested, tying the response to this
        // offset.
        ActiveListLoadCallback callback = new ActiveListLoadCallback(this, index);

        // Every call passes 0 as the error view ID.
        int errorViewId = 0;
        t.request(activity, isRefresh, errorViewId, ApiClient.apiService.listMyActivities(index), new ListCallback(callback));
    }
}

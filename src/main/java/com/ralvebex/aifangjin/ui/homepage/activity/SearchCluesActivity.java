/*
 * Lets the user search clues by keyword on two pages, visit records and forwarding, held in a
 * ViewPager with two tabs. Each change to the search text, unless one change is suppressed, sends
 * a keyword request whose kind depends on startPosition, then shows the result list and hides the
 * history view. Results are bound through SearchClueAdapter over historyKeywords, with
 * SearchCluesHolder as its listener, and the two tabs move the pager to page 0 or 1. The listeners
 * set in initListener and initData use views found in initView, so initView must run first.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.ImageLoader;
import app.download.ApiClient;
import app.media.TopSpacingDecoration;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.home.adapter.SearchClueAdapter;
import app.home.adapter.ViewPagerAdapter;
import app.homepage.callback.StringListCallback;
import app.homepage.callback.StringListRefreshCallback;
import app.ui.home.fragment.AccessRecordsFragment;
import app.ui.home.fragment.HelpMeForwardFragment;
import app.homepage.listener.SearchCluesEditorListener;
import app.homepage.listener.SearchCluesFirstListCallback;
import app.homepage.listener.SearchCluesHolder;
import app.homepage.listener.SearchCluesPageListener;
import app.homepage.listener.SearchCluesSecondListCallback;

import b.v.t;

import com.ralvebex.aifangjin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  搜索线索
 */
public class SearchCluesActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;// 返回按钮
    public EditText searchInput;// 搜索输入框
    public RecyclerView resultList;// 搜索结果列表
    public SearchClueAdapter resultAdapter;// 搜索结果适配器
    public LinearLayout historyLayout;// 历史记录视图
    public List<String> historyKeywords = new ArrayList<>();// 历史关键字集合

    public TextView firstTab;// 第一个按钮
    public TextView secondTab;// 第二个按钮
    public View indicatorOne;// 指示器一
    public View indicatorTwo;// 指示器二

    public ViewPager viewPager;// 滚动容器
    public List<BaseFragment> fragments = new ArrayList<>();// fragment页面集合
    public ViewPagerAdapter pagerAdapter;// fragment适配器

    public AccessRecordsFragment firstFragment;// 访问记录
    public HelpMeForwardFragment secondFragment;// 帮我转发

    /**
     * When true, the next text-change callback is skipped and the flag is reset, so exactly one
     * change goes by without a search.
     */
    public boolean suppressTextChange;// 禁止文本改变事件回调
    /**
     * Read from the intent extra "navigation" (default 0); it picks the page shown first and also
     * which search onTextChanged runs: 0 for visit keys, any other value for forward keys.
     */
    public int startPosition;// 开始页签
    /**
     * Read from the intent extra "VisibleRange"; 0, the default, means no range is sent with the
     * visit-key search.
     */
    public int visibleRange;// 搜索范围
    public String keyword;// 搜索关键字


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_clues;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 初始化数据
        visibleRange = getIntent().getIntExtra("VisibleRange", 0);// 取出搜索范围
        startPosition = getIntent().getIntExtra("navigation", 0);// 被跳转进来时想要展示的页面

        // Both the constructor argument 0x01 and setOrientation(1) select
        // LinearLayoutManager.VERTICAL, so the list scrolls vertically either way.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0x01, false);// 线性列表模式
        layoutManager.setOrientation(1);// 垂直方向
        // The dimension is converted to whole pixels before it is handed to TopSpacingDecoration.
        int divider = getResources().getDimensionPixelOffset(R.dimen.dp_2);// 计算列表项间距
        resultList.addItemDecoration(new TopSpacingDecoration(divider));// 增设列表项间距

        resultList.setLayoutManager(layoutManager);// 设置列表布局模式
        resultAdapter = new SearchClueAdapter(this, historyKeywords);// 创建列表适配器
        resultList.setAdapter(resultAdapter);// 设置列表适配器
        // 设置适配器回调
        resultAdapter.listener = new SearchCluesHolder(this);

        // Cleared before adding, so a repeated initData call still leaves exactly two pages, and
        // page indices 0 and 1 stay matched to the two tabs.
        fragments.clear();// 清空数据源
        firstFragment = new AccessRecordsFragment();// 访问记录页面
        secondFragment = new HelpMeForwardFragment();// 帮我转发页面

        // The order matters: page 0 is visit records and page 1 is forwarding, and both onClick
        // and startPosition rely on these indices.
        fragments.add(firstFragment);
        fragments.add(secondFragment);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 0x01, fragments);// 创建页面适配器
        viewPager.setAdapter(pagerAdapter);// 设置页面适配器
        viewPager.addOnPageChangeListener(new SearchCluesPageListener(this));

        // ViewPager clamps an out-of-range startPosition to the nearest valid page, 0 or 1.
        viewPager.setCurrentItem(startPosition);// 跳到想要展示的页面
    }

    @Override
    public void initListener() {
        // 初始化监听
        firstTab.setOnClickListener(this);// 给第一个按钮设置点击监听器
        secondTab.setOnClickListener(this);// 给第二个按钮设置点击监听器
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();// 实现返回按钮的点击事件
            }
        });
        searchInput.setOnEditorActionListener(new SearchCluesEditorListener(this));// 搜索的回车事件
        // 文本输入框文字改变，利于动态搜索
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Consumes one suppressed change: the flag goes back to false, so only the single
                // change it guarded is skipped.
                if (suppressTextChange) {// 是否禁止回调
                    suppressTextChange = false;
                } else {
                    keyword = s.toString();// 动态搜索
                    // Example: opened with navigation=0 and VisibleRange=3, typing "a" sends
                    // Key="a" and VisibleRange=3; with VisibleRange=0, only Key is sent.
                    if (startPosition == 0) {// 访问记录
                        HashMap params = ImageLoader.newMap("Key", keyword);
                        if (visibleRange != 0) {// 只在设置了搜索范围时传入
                            params.put("VisibleRange", visibleRange);
                        }
                        t.request(activity, false, 0, ApiClient.apiService.searchVisitKeys(params), new StringListCallback(new SearchCluesFirstListCallback(SearchCluesActivity.this)));
                    } else {// 帮我转发
                        // Any non-zero startPosition takes this branch, which sends the bare
                        // keyword without the range.
                        t.request(activity, false, 0, ApiClient.apiService.getForwardKeys(keyword), new StringListRefreshCallback(new SearchCluesSecondListCallback(SearchCluesActivity.this)));
                    }
                    // The list is shown as soon as a request is sent, before any reply comes back,
                    // and the history view is hidden; clearing the text to empty still sends a
                    // request.
                    resultList.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView() {
        searchInput = findViewById(R.id.searchInput);// 获取搜索输入框的实例
        resultList = findViewById(R.id.resultList);// 获取搜索结果列表的实例
        backButton = findViewById(R.id.searchBackButton);// 获取返回按钮的实例
        historyLayout = findViewById(R.id.historyLayout);// 获取历史记录视图的实例
        viewPager = findViewById(R.id.viewPager);// 获取滚动容器的实例
        firstTab = findViewById(R.id.firstTab);// 获取第一个按钮的实例
        secondTab = findViewById(R.id.secondTab);// 获取第二个按钮的实例
        indicatorOne = findViewById(R.id.indicatorOne);// 获取指示器的实例
        indicatorTwo = findViewById(R.id.indicatorTwo);// 获取指示器的实例
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the two tab views are handled here; clicks from any other view fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.firstTab: // 第一个tab
                viewPager.setCurrentItem(0x00);// 显示第一个页面
                break;
            case R.id.secondTab:// 第二个tab
                viewPager.setCurrentItem(0x01);// 显示第二个页面
                break;
        }
    }
}

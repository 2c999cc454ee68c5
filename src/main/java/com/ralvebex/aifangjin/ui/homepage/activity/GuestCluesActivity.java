/*
 * Shows a summary grid above a two-page pager of record lists, with a search icon and a filter
 * entry added to the title bar. initView binds the views. initData inflates the title-bar extras,
 * builds both adapters and sends the range and profile requests. initListener then wires the
 * clicks, but it uses navigation and screenLayout, which only initData assigns, so initData must
 * run before it. The filter screen sends its choice back through onActivityResult, which stores
 * it, asks for the summary again and makes both fragments reload.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b.v.t;

import app.download.ApiClient;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.home.adapter.ViewPagerAdapter;
import app.home.adapter.VisitSummaryAdapter;
import app.homepage.callback.ChildRangeCallback;
import app.homepage.callback.GuestCluesCallback;
import app.ui.home.fragment.AccessRecordsFragment;
import app.ui.home.fragment.HelpMeForwardFragment;
import app.homepage.listener.GuestCluesListener;
import app.homepage.listener.GuestCluesPageListener;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.VisibleRangeBean;
import com.ralvebex.aifangjin.bean.VisitSummaryBean;
import com.ralvebex.aifangjin.widget.IMainTitle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements GuestCluesHolder so that initData can pass this activity to GuestCluesCallback.
 */
public class GuestCluesActivity extends BaseActivity implements View.OnClickListener, GuestCluesCallback.GuestCluesHolder {

    public IMainTitle titleBar;
    public RecyclerView recyclerView;
    public ViewPager viewPager;
    public TextView accessRecordsButton;
    public TextView helpToForwardButton;
    public ViewPagerAdapter adapter;
    /**
     * Pager pages in tab order: index 0 is the records fragment and index 1 is the forward
     * fragment, matching the setCurrentItem indexes in onClick.
     */
    public List<BaseFragment> viewList = new ArrayList<>();
    public View rootView;
    public View line1;
    public View line2;
    public ImageView navigation;
    public LinearLayout screenLayout;
    public VisitSummaryAdapter summaryAdapter; // 总结统计
    public VisitSummaryBean visit = new VisitSummaryBean();
    public GuestCluesCallback guestCluesCallback;
    /**
     * Null until the filter screen first returns result 101; it is sent back to that screen under
     * "choose" each time the filter entry is tapped.
     */
    public List<VisibleRangeBean> choose; // 筛选数据
    /**
     * Starts at 0 and changes only when a filter result arrives; it is forwarded to the search
     * screen and to the summary request.
     */
    public int visibleRange;
    public AccessRecordsFragment accessRecordsFragment;
    public HelpMeForwardFragment helpMeForwardFragment;
    /**
     * Page index from the last tab tap, 0 at start; only the tab clicks in onClick change it, and
     * it goes to the search screen as "navigation".
     */
    public int menu; // 菜单项

    @Override
    public int getLayoutId() {
        return R.layout.activity_guest_clues;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.main_title_bar);
        recyclerView = findViewById(R.id.summary_list);
        viewPager = findViewById(R.id.clues_view_pager);
        accessRecordsButton = findViewById(R.id.access_records_tab);
        helpToForwardButton = findViewById(R.id.help_forward_tab);
        line1 = findViewById(R.id.tab_indicator_one);
        line2 = findViewById(R.id.tab_indicator_two);
    }

    @Override
    public void initListener() {
        accessRecordsButton.setOnClickListener(this);
        helpToForwardButton.setOnClickListener(this);
        // These two views come from the title-bar layout inflated in initData, so they are null if
        // this runs before initData.
        navigation.setOnClickListener(this);
        screenLayout.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only these four ids act; any other view id falls to the default branch and does nothing.
        switch (view.getId()) {
            case R.id.access_records_tab: {
                menu = 0;
                viewPager.setCurrentItem(0);
                break;
            }
            case R.id.help_forward_tab: {
                menu = 1;
                viewPager.setCurrentItem(1);
                break;
            }
            case R.id.screen_layout: {
                Intent intent = new Intent(this, DataScreeningTeamActivity.class);
                intent.putExtra("choose", (Serializable) choose);
                // Request code 100 is matched in onActivityResult, where the reply only counts if
                // its result code is 101.
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.search_navigation_icon: {
                Intent intent = new Intent(this, SearchCluesActivity.class);
                intent.putExtra("VisibleRange", visibleRange);
                intent.putExtra("navigation", menu);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Inflated with no parent, so addRightView is what places it; both lookups below must come
        // after the inflation.
        rootView = LayoutInflater.from(this).inflate(R.layout.layout_guest_clues_title_right, null);
        titleBar.addRightView(rootView);
        navigation = rootView.findViewById(R.id.search_navigation_icon);
        screenLayout = rootView.findViewById(R.id.screen_layout);
        // 总结统计
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        summaryAdapter = new VisitSummaryAdapter(this, visit); //总结统计适配器
        recyclerView.setAdapter(summaryAdapter);
        // 客源数据
        accessRecordsFragment = new AccessRecordsFragment();
        helpMeForwardFragment = new HelpMeForwardFragment();
        // Clearing first keeps the list at exactly two pages if initData runs again.
        viewList.clear();
        viewList.add(accessRecordsFragment);
        viewList.add(helpMeForwardFragment);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state, and the other page stays started.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, viewList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new GuestCluesPageListener(this));
        // 获取筛选范围
        t.request(activity, true, 1, ApiClient.apiService.getVisibleRange(0), new ChildRangeCallback(new GuestCluesListener(this)));
        // 总结统计
        guestCluesCallback = new GuestCluesCallback(activity, this);
        // Kept in a field because onActivityResult reuses this callback and its api for the
        // filtered summary request.
        t.request(activity, false, 1, ApiClient.apiService.getProfile(), guestCluesCallback);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so any other reply, including a cancel, leaves the filter, the
        // summary and both lists unchanged.
        if (requestCode == 100 && resultCode == 101) {
            // Unchecked cast: the filter screen must put a List of VisibleRangeBean under
            // "choose". A missing "VisibleRange" extra gives 0.
            choose = (List<VisibleRangeBean>) data.getSerializableExtra("choose");
            visibleRange = data.getIntExtra("VisibleRange", 0);
            t.request(guestCluesCallback.api, true, 0, ApiClient.apiService.getVisitSummary(visibleRange), guestCluesCallback);
            /*通知*/
            accessRecordsFragment.visibleRange = visibleRange;
            accessRecordsFragment.loadAccessRecords();
            helpMeForwardFragment.loadHelpMeForwards();
        }
    }
}

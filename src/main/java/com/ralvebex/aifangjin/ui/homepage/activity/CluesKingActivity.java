/*
 * A ranking screen that shows visit records for a chosen visible range in a two-column grid. It
 * loads the first page through a profile callback, and later pages through loadRanks with an
 * offset. Responses go to callbacks that wrap this activity in a CluesKingRef. A filter icon opens
 * DataScreeningTeamActivity with request code 100. A result code of 101 brings back the chosen
 * range path and id, which resets paging and reloads the ranks. The view-all button switches
 * between requesting every visible range with -1 and reloading the profile.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.bean.TodayRankBean;
import com.ralvebex.aifangjin.bean.VisibleRangeBean;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.widget.IMainTitle;

import app.download.ApiClient;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;
import app.base.BaseActivity;
import app.home.adapter.TodayRankAdapter;
import app.homepage.callback.CluesKingCallback;
import app.homepage.callback.VisitRankCallback;
import app.homepage.listener.CluesKingProfileCallback;
import app.homepage.listener.CluesKingRef;
import app.homepage.listener.CluesSpanSizeLookup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CluesKingActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public IMainTitle mainTitle;
    public SpringView springView;
    public RecyclerView rankList;
    public LinearLayout emptyLayout;
    public SimpleDraweeView photoView;
    public TextView nicknameText;
    public TextView rankText;
    public TextView visitCountText;
    public TextView needVisitCountText;
    public TextView viewAllButton;
    public TextView goodPropertiesButton;

    public View filterView;

    public List<VisibleRangeBean> chosenRanges;
    /**
     * Offset sent to getVisitRank. It is reset to 0 on refresh and after a new filter, and set to
     * the current list size on load more.
     */
    public int pageOffset;

    /**
     * Taken from the "VisibleRange" result extra, which falls back to 0 when absent, and passed to
     * every rank request.
     */
    public int visibleRangeId;
    public String rangeKey;
    /**
     * Only read here, where it is joined into the view-all button label.
     */
    public String rangeName;

    /**
     * Shared by reference with rankAdapter, so its size is the offset for the next page.
     */
    public List<TodayRankBean> rankBeans = new ArrayList<>();

    public TodayRankAdapter rankAdapter;

    /**
     * Flips on each view-all click. When true, the next click requests the full range list; a new
     * filter result sets it back to true.
     */
    public boolean expanded = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clues_king;
    }

    @Override
    public void initView()
    {
        mainTitle = findViewById(R.id.main_title_bar);
        springView = findViewById(R.id.clues_spring_view);
        rankList = findViewById(R.id.rank_list);
        emptyLayout = findViewById(R.id.bottom_or_empty_layout);
        photoView = findViewById(R.id.agent_avatar);
        nicknameText = findViewById(R.id.tv_nickname);
        rankText = findViewById(R.id.rank_label_text);
        visitCountText = findViewById(R.id.clues_count_text);
        needVisitCountText = findViewById(R.id.clues_title_text);
        viewAllButton = findViewById(R.id.view_all_button);
        goodPropertiesButton = findViewById(R.id.good_properties_button);
    }

    @Override
    public void initData(Bundle bundle) {
        springView.setHeader(new SpringHeaderLoading(activity));
        springView.setFooter(new SpringFooterLoading(activity));

        filterView = LayoutInflater.from(this).inflate(R.layout.layout_clues_king_filter, null);
        mainTitle.addRightView(filterView);

        // Two columns. CluesSpanSizeLookup decides how many of the two columns each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSpanSizeLookup(new CluesSpanSizeLookup(this));
        rankList.setLayoutManager(layoutManager);

        rankAdapter = new TodayRankAdapter(this, rankBeans);
        rankList.setAdapter(rankAdapter);

        // The first data load happens here through the profile callback, not through loadRanks.
        CommonUtils.loadProfile(activity, new CluesKingProfileCallback(this));
    }

    @Override
    public void initListener()
    {
        springView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // A pull-down always restarts from the first page.
                pageOffset = 0;
                loadRanks();
                springView.finishRefresh(300);
            }

            @Override
            public void onLoadMore() {
                // Load more only runs when rows already exist. For example, 20 rows give offset
                // 20, so the next page starts after them. With no rows nothing is requested, but
                // the indicator still closes after 300 ms.
                if (rankBeans.size() > 0) {
                    pageOffset = rankBeans.size();
                    loadRanks();
                }
                springView.finishRefresh(300);
            }
        });
        filterView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DataScreeningTeamActivity.class);
                // The current path is sent so the screening screen can restore it; it is null
                // before any filter result. Code 1 makes that screen request range -1 directly
                // instead of the profile when no path is given.
                intent.putExtra("choose", (Serializable) chosenRanges);
                intent.putExtra("code", 1);
                // Code 100 must match the check in onActivityResult.
                startActivityForResult(intent, 100);
            }
        });
        viewAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Requests every visible range with -1 and relabels the button; the other branch
                // reloads the profile and restores the range label.
                if (expanded) {
                    CommonUtils.request(activity, true, 0, ApiClient.apiService.getVisibleRange(-1), new CluesKingCallback(new CluesKingRef(CluesKingActivity.this)));
                    viewAllButton.setText("查看全部线索");
                }
                else {
                    CommonUtils.loadProfile(activity, new CluesKingProfileCallback(CluesKingActivity.this));
                    viewAllButton.setText("查看" + rangeName + "线索王");
                }
                expanded = !expanded;
            }
        });
        goodPropertiesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, GoodPropertiesActivity.class));
            }
        });
    }

    /**
     * Requests one page for the current visibleRangeId and pageOffset, so callers set both fields
     * before calling. VisitRankCallback receives the result through a CluesKingRef.
     */
    public void loadRanks()
    {
        CommonUtils.request(activity, true, 0, ApiClient.apiService.getVisitRank(visibleRangeId, pageOffset), new VisitRankCallback(new CluesKingRef(this)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 101 for request 100 is handled; any other result leaves the filter, offset
        // and list unchanged.
        if (requestCode == 100 && resultCode == 101) {
            chosenRanges = (List<VisibleRangeBean>) data.getSerializableExtra("choose");
            int rangeId = data.getIntExtra("VisibleRange", 0);
            String visibleRangeName = data.getStringExtra("VisibleRangeName");
            visibleRangeId = rangeId;
            // Resets the toggle and the offset before loadRanks, so the new range starts at its
            // first page and the next view-all click requests the full list.
            expanded = true;
            mainTitle.setTitle(visibleRangeName + "线索");
            pageOffset = 0;
            viewAllButton.setText("查看" + rangeName + "线索王");
            loadRanks();
        }
    }
}

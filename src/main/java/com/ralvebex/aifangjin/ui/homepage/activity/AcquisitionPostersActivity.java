/*
 * Shows poster categories as a horizontal tab strip and the posters of the selected category in a
 * three-column grid, with a popup that holds the full category list. The category list is
 * requested on start. selectNavigation then keeps the tab strip, selectedIndex and navId in step
 * and reloads posters from the start. Refresh and load-more reuse page as a row offset, and
 * showPosters replaces or appends depending on whether page is zero.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.AcquisitionPostersBean;
import com.ralvebex.aifangjin.bean.AcquisitionPostersNavigationBean;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.utils.CenterLayoutManager;
import com.ralvebex.aifangjin.widget.IMainTitle;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.home.adapter.NavigationAdapter;
import app.home.adapter.PosterAdapter;
import app.homepage.callback.AcquisitionPostersListCallback;
import app.homepage.callback.AcquisitionPostersView;
import app.homepage.callback.NavigationCallback;
import app.homepage.listener.AcquisitionPostersRef;
import app.homepage.listener.MakePosterClickListener;
import app.homepage.listener.PosterPopupClickListener;
import app.media.ListSpacingDecoration;
import app.popup.PosterNavigationPopup;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;

import java.util.ArrayList;
import java.util.List;

public class AcquisitionPostersActivity extends BaseActivity {

    public IMainTitle titleBar;
    public LinearLayout leftButton, rightButton, emptyView;
    public RecyclerView navRecyclerView, posterRecyclerView;
    public SpringView springView;

    public NavigationAdapter navAdapter;
    public PosterAdapter posterAdapter;

    public PosterNavigationPopup pageLoader;
    public View headerView;
    public List<AcquisitionPostersBean> posters = new ArrayList<>();
    /**
     * Full category list given to showAll and to the popup; navigations is what the tab strip
     * shows, and it may gain one entry appended at index 20 that is taken from this list.
     */
    public List<AcquisitionPostersNavigationBean> allNavigations = new ArrayList<>();
    public List<AcquisitionPostersNavigationBean> navigations = new ArrayList<>();

    /**
     * page is the row offset sent to listPosters, not a page number; navId is the category id sent
     * with it.
     */
    public int page, navId;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Index of the chosen category; at 20 or above it indexes allNavigations rather than
     * navigations.
     */
    public int selectedIndex;

    /**
     * Moves the selection to position. The old tab loses isChoose and any appended entry at index
     * 20 is dropped. A position below 20 then marks that tab in place, while 20 or more appends
     * the entry from allNavigations. Example: with 20 tabs and selectedIndex 3, choosing 25
     * unmarks tab 3, appends allNavigations[25] at index 20 and takes navId from it.
     */
    public static void selectNavigation(AcquisitionPostersActivity mAty, int position) {
        if (mAty.selectedIndex == position) {
            return;
        }
        // A selectedIndex past the strip means the appended entry was selected; clamping points at
        // it (25 becomes 20 when the strip has 21 entries) so that entry gets unmarked.
        if (mAty.selectedIndex > mAty.navigations.size() - 1) {
            mAty.selectedIndex = mAty.navigations.size() - 1;
        }
        AcquisitionPostersNavigationBean curDate = mAty.navigations.get(mAty.selectedIndex);
        curDate.isChoose = false;
        mAty.navigations.set(mAty.selectedIndex, curDate);
        // Removing the 21st entry means each selection replaces the previous extra entry instead
        // of stacking them.
        if (mAty.navigations.size() >= 21) {
            mAty.navigations.remove(20);
        }
        if (position >= 20) {
            AcquisitionPostersNavigationBean newDate = mAty.allNavigations.get(position);
            newDate.isChoose = true;
            mAty.navigations.add(newDate);
            mAty.navAdapter.notifyDataSetChanged();
        } else {
            AcquisitionPostersNavigationBean newDate = mAty.navigations.get(position);
            newDate.isChoose = true;
            mAty.navigations.set(position, newDate);
            mAty.navAdapter.notifyDataSetChanged();
        }
        mAty.selectedIndex = position;
        // After an append, position exceeds the last index, so the strip scrolls to the appended
        // entry and that entry's Id becomes navId.
        if (position > mAty.navigations.size() - 1) {
            mAty.navRecyclerView.smoothScrollToPosition(mAty.navigations.size() - 1);
            mAty.navId = mAty.navigations.get(mAty.navigations.size() - 1).Id;
        } else {
            mAty.navId = mAty.navigations.get(position).Id;
            mAty.navRecyclerView.smoothScrollToPosition(position);
        }
        // Resetting page makes showPosters clear the previous category's posters before adding the
        // new ones.
        mAty.page = 0;
        mAty.loadPosters();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        springView.setHeader(new SpringHeaderLoading(activity));
        springView.setFooter(new SpringFooterLoading(activity));

        headerView = LayoutInflater.from(this).inflate(R.layout.layout_header_posters, null);
        titleBar.addRightView(headerView);

        // Horizontal tab strip; the smoothScrollToPosition calls in selectNavigation go through
        // this manager.
        LinearLayoutManager linearLayoutManager = new CenterLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        navRecyclerView.setLayoutManager(linearLayoutManager);
        navAdapter = new NavigationAdapter(activity, navigations);
        navRecyclerView.setAdapter(navAdapter);

        // Three posters per row.
        posterRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        posterRecyclerView.addItemDecoration(new ListSpacingDecoration(activity));
        posterAdapter = new PosterAdapter(activity, posters);
        posterRecyclerView.setAdapter(posterAdapter);

        // Only the categories are requested here; no poster request is made in initData.
        t.request(activity, true, 0, ApiClient.apiService.getPosterCategories(), new NavigationCallback(new AcquisitionPostersRef(this)));
    }


    @Override
    public void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Page 0 makes the response replace the grid.
                page = 0;
                loadPosters();
                springView.finishRefresh(300);
            }

            @Override
            public void onLoadMore() {
                if (posters.size() > 0) {
                    // The offset is the number of rows held: 30 posters give page 30, and the
                    // response is appended.
                    page = posters.size();
                    loadPosters();
                }
                // Ends the indicator whether or not a request was sent.
                springView.finishRefresh(300);
            }
        });

        // Taps go through selectNavigation, so tapping the tab that is already chosen returns at
        // its first check and reloads nothing.
        navAdapter.listener = new NavigationAdapter.NavigationListener() {
            @Override
            public void onClick(AcquisitionPostersNavigationBean curData, int position) {
                // The appended tab at index 20 stands for the extra entry at selectedIndex.
                selectNavigation(AcquisitionPostersActivity.this, position >= 20 ? selectedIndex : position);
            }

            @Override
            public void showAll(List<AcquisitionPostersNavigationBean> navigations) {
                // The previous list is emptied before the field is pointed at the list passed in.
                // That list then goes to the popup together with the current selectedIndex.
                allNavigations.clear();
                allNavigations = navigations;
                pageLoader.setData(allNavigations, selectedIndex);
            }
        };

        headerView.setOnClickListener(new MakePosterClickListener(this));

        rightButton.setOnClickListener(new PosterPopupClickListener(this));
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        navRecyclerView = findViewById(R.id.nav_recycler_view);
        springView = findViewById(R.id.posters_spring_view);
        posterRecyclerView = findViewById(R.id.rv2);
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        emptyView = findViewById(R.id.empty_view);
        TextView titleText = findViewById(R.id.title_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_acquisition_posters;
    }

    public final void loadPosters() {
        t.request(activity, true, 0, ApiClient.apiService.listPosters(navId, page), new AcquisitionPostersListCallback(new AcquisitionPostersView() {
            @Override
            public void showPosters(final List<AcquisitionPostersBean> posters) {
                if (posters != null) {
                    // The parameter shadows the field, so the field is reached through
                    // AcquisitionPostersActivity.this.
                    if (page == 0) AcquisitionPostersActivity.this.posters.clear();
                    AcquisitionPostersActivity.this.posters.addAll(posters);
                    posterAdapter.notifyDataSetChanged();
                } else if (page == 0) {
                    AcquisitionPostersActivity.this.posters.clear();
                    posterAdapter.notifyDataSetChanged();
                }

                // Visibility follows the list after the update, not the response.
                if (AcquisitionPostersActivity.this.posters.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }));

    }
}

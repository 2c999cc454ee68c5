/*
 * A two-level picker for visible ranges. A horizontal strip shows the chosen path (chooseList),
 * and a vertical list shows the candidate ranges (rangeList). Both adapters report clicks to
 * holder objects that wrap this activity. All responses go to one DataScreeningCallback, which
 * this activity serves through ScreeningActivityHolder. The first request depends on the launch
 * extras: a previous path loads the siblings of its last entry, otherwise code 0 loads the profile
 * and any other code requests range -1.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.VisibleRangeBean;
import com.ralvebex.aifangjin.utils.CenterLayoutManager;

import app.download.ApiClient;
import app.base.BaseActivity;
import app.home.adapter.RangeFilterAdapter;
import app.home.adapter.VisibleRangeAdapter;
import app.homepage.callback.DataScreeningCallback;
import app.homepage.listener.DataScreeningCallbackHolder;
import app.homepage.listener.DataScreeningTeamHolder;

import java.util.ArrayList;
import java.util.List;

public class DataScreeningTeamActivity extends BaseActivity implements View.OnClickListener, DataScreeningCallback.ScreeningActivityHolder {

    public RecyclerView parentList;
    public RecyclerView childList;

    public RangeFilterAdapter parentAdapter;
    public VisibleRangeAdapter childAdapter;

    /**
     * The previous path from the "choose" extra; null when the caller sent none.
     */
    public List<VisibleRangeBean> chosenRanges;
    /**
     * Backing list for the strip adapter. It holds a copy of the previous path's entries, not the
     * caller's list object.
     */
    public List<VisibleRangeBean> chooseList = new ArrayList<>();
    public List<VisibleRangeBean> rangeList = new ArrayList<>();

    public DataScreeningCallback presenter;

    /**
     * Index in the path of the entry treated as current.
     */
    public int chooseIndex;
    public int visibleRangeId;
    /**
     * The "code" extra, 0 when absent; CluesKingActivity sends 1.
     */
    public int filterCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_screening_team;
    }

    @Override
    public void initView()
    {
        parentList = findViewById(R.id.parent_range_list);
        childList = findViewById(R.id.child_range_list);
    }

    @Override
    public void initData(Bundle bundle) {
        LinearLayoutManager parentLayoutManager = new CenterLayoutManager(activity);
        parentLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        parentList.setLayoutManager(parentLayoutManager);
        parentAdapter = new RangeFilterAdapter(activity, chooseList);
        parentList.setAdapter(parentAdapter);
        parentAdapter.listener = new DataScreeningTeamHolder(this);

        LinearLayoutManager childLayoutManager = new LinearLayoutManager(activity);
        childLayoutManager.setOrientation(RecyclerView.VERTICAL);
        childList.setLayoutManager(childLayoutManager);
        childAdapter = new VisibleRangeAdapter(activity, rangeList);
        childList.setAdapter(childAdapter);
        childAdapter.callback = new DataScreeningCallbackHolder(this);

        // Built after both adapters, since its responses fill their lists; its api field is passed
        // as the request context.
        presenter = new DataScreeningCallback(activity, this);

        chosenRanges = (List<VisibleRangeBean>) getIntent().getSerializableExtra("choose");
        filterCode = getIntent().getIntExtra("code", 0);

        // With a previous selection, the last entry is taken as current, e.g. 3 entries give
        // chooseIndex 2. Its ParentId requests its siblings, and the chosen path is restored to
        // the strip.
        if (chosenRanges != null && chosenRanges.size() > 0) {
            chooseIndex = chosenRanges.size() - 1;
            CommonUtils.request(presenter.api, true, 2, ApiClient.apiService.getVisibleRange(chosenRanges.get(chooseIndex).ParentId), presenter);
            chooseList.clear();
            chooseList.addAll(chosenRanges);
            parentAdapter.notifyDataSetChanged();
        } else {
            if (filterCode == 0) {
                // No previous path and code 0: the profile is fetched first, without a loading
                // indicator, before any range request.
                CommonUtils.request(presenter.api, false, 3, ApiClient.apiService.getProfile(), presenter);
            } else {
                presenter.requestVisibleRange(-1);
            }
        }
    }

    @Override
    public void initListener()
    {}

    @Override
    public void onClick(View view) {

    }

    /**
     * Clears isChoose on every strip entry. It does not notify the adapter, so callers refresh it
     * themselves.
     */
    public final void clearSelection()
    {
        if (chooseList != null && chooseList.size() > 0) {
            for (VisibleRangeBean range : chooseList) {
                range.isChoose = false;
            }
        }
    }
}

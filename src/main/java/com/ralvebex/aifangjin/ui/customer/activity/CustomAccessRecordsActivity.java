/*
 * Shows a customer's visit records in a list with pull-to-refresh and load-more, filtered by a day
 * range picked from a popup in the title bar. loadRecords is the single way data is requested. It
 * runs on the first display, on refresh, on load-more and after each filter change, always reading
 * the current recordId and dayRange. Results go to CustomAccessRecordsLoad, which receives the
 * activity and the offset that was requested.
 */
package com.ralvebex.aifangjin.ui.customer.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.widget.ErrorPage;
import com.ralvebex.aifangjin.widget.IMainTitle;

import app.base.BaseActivity;
import app.callback.AccessRecordsCallback;
import app.customer.adapter.VisitRecordAdapter;
import app.customer.edit.CustomAccessRecordsLoad;
import app.download.ApiClient;
import app.media.SpacingDecoration;
import app.popup.AccessRecordPopup;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;

public class CustomAccessRecordsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Offset sent for the first page.
     */
    public final static int FIRST_PAGE = 0;
    public IMainTitle titleBar;
    public ErrorPage errorPage;
    public RecyclerView recordList;
    public SpringView springView;
    public LinearLayout filterLayout;
    public TextView filterText;
    public ImageView filterArrow;
    public View headerView;
    public AccessRecordPopup accessTypePopup;

    public int recordId;
    /**
     * Day range sent with each request. The default of 7 is the value popup item 0 sets, and item
     * 3 sends 0.
     */
    public int dayRange = 7;
    public VisitRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_codt;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.imaintitle);
        recordList = findViewById(R.id.recyclerview_records);
        springView = findViewById(R.id.spring);
        springView.setHeader(new SpringHeaderLoading(activity));
        springView.setFooter(new SpringFooterLoading(activity));
        errorPage = findViewById(R.id.errorpage);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recordId = getIntent().getIntExtra("Id", 0);
        // Inflated without a parent, then placed in the title bar's right side; the filter views
        // are looked up inside it.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_codt, null);
        titleBar.addRightView(headerView);
        filterLayout = headerView.findViewById(R.id.daysfilter);
        filterText = headerView.findViewById(R.id.filtertext);
        filterArrow = headerView.findViewById(R.id.filterarrow);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recordList.setLayoutManager(layoutManager);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.list_item_spacing);
        int offset = getResources().getDimensionPixelOffset(R.dimen.emoji_image_wh_margin);
        recordList.addItemDecoration(new SpacingDecoration(spacing, offset));
        recordAdapter = new VisitRecordAdapter(activity);
        recordList.setAdapter(recordAdapter);

        // The first load shows the loading indicator.
        loadRecords(true, FIRST_PAGE);
    }

    @Override
    public void initListener() {
        filterLayout.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh passes false for showLoading, since SpringView shows its own header
                // animation.
                loadRecords(false, FIRST_PAGE);
            }

            @Override
            public void onLoadMore() {
                // Paging is by offset, not page number. With 20 records loaded, the next request
                // asks for offset 20.
                loadRecords(false, recordAdapter.getItemCount());
            }
        });
    }

    public final void loadRecords(boolean showLoading, int offset) {
        // A changed dayRange takes effect on the next call, because the request is built fresh
        // each time.
        t.request(activity, showLoading, 0, ApiClient.apiService.listCustomerVisitsByCustomerPotential(recordId, dayRange, offset), new AccessRecordsCallback(new CustomAccessRecordsLoad(this, offset)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.daysfilter:
                // The filter header toggles: a visible popup is dismissed with the arrow pointing
                // down; otherwise a new popup is built and the arrow points up.
                if (accessTypePopup != null && accessTypePopup.isShowing()) {
                    filterArrow.setImageResource(R.mipmap.ic_arrow_down);
                    accessTypePopup.dismiss();
                } else {
                    filterArrow.setImageResource(R.mipmap.ic_arrow_up);
                    AccessRecordPopup.AccessAnchor anchor = new AccessRecordPopup.AccessAnchor();
                    anchor.listener = new AccessRecordPopup.AccessListener() {
                        @Override
                        public void onItemSelected(int index, String content) {
                            filterText.setText(content);
                            filterArrow.setImageResource(R.mipmap.ic_arrow_down);
                            accessTypePopup.dismiss();
                            // Maps the item index to days: 0 gives 7, 1 gives 15, 2 gives 30, 3
                            // gives 0. Any other index keeps the current dayRange but still
                            // reloads.
                            switch (index) {
                                case 0:
                                    dayRange = 7;
                                    break;
                                case 1:
                                    dayRange = 15;
                                    break;
                                case 2:
                                    dayRange = 30;
                                    break;
                                case 3:
                                    dayRange = 0;
                                    break;
                            }
                            // Each filter choice reloads from the first page with the loading
                            // indicator.
                            loadRecords(true, FIRST_PAGE);
                        }
                    };
                    anchor.anchorView = titleBar;
                    // Kept in the field so the next tap on the filter can check isShowing and
                    // dismiss it.
                    accessTypePopup = new AccessRecordPopup(this, anchor);
                }
                break;
        }
    }
}

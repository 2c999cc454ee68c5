/*
 * Shows a paged list of customer visit records for the record type, content id and profile id
 * taken from the launching intent, with a summary header above it. initData reads the ids and
 * builds the adapter before the first loadHeader and loadRecords calls, because both requests read
 * the ids and their handlers update the adapter. Pull-to-refresh and load-more change only offset
 * and then send the requests again. showCustomers then either replaces or appends rows, depending
 * on whether offset is zero.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.AccessRecordsHeadDetailBean;
import com.ralvebex.aifangjin.bean.CustomerBean;
import com.ralvebex.aifangjin.springview.widget.SpringView;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.home.adapter.CustomerDetailAdapter;
import app.homepage.callback.AccessRecordsDetailCallback;
import app.homepage.callback.AccessRecordsDetailListener;
import app.homepage.callback.CustomerListCallback;
import app.homepage.callback.CustomerListListener;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;

import java.util.ArrayList;
import java.util.List;

public class AccessRecordsActivity extends BaseActivity {
    public SpringView springView;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public CustomerDetailAdapter adapter;
    public List<CustomerBean> customers = new ArrayList<>();
    /**
     * Sent with every list request but never changed in this class; paging is driven by offset
     * instead.
     */
    public int page = 1;
    public int sortOrder = 1;
    /**
     * Number of rows already loaded, sent with the list request; 0 means the next response
     * replaces the list rather than extending it.
     */
    public int offset;
    public int recordType, contentId, profileId;

    @Override
    public void initData(Bundle savedInstanceState) {
        springView.setHeader(new SpringHeaderLoading(activity));
        springView.setFooter(new SpringFooterLoading(activity));

        // Missing extras default to 0, which is then sent unchanged in both the summary and the
        // list request.
        contentId = getIntent().getIntExtra("ContentId", 0);
        profileId = getIntent().getIntExtra("ProfileId", 0);
        recordType = getIntent().getIntExtra("Type", 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CustomerDetailAdapter(this, customers);
        recyclerView.setAdapter(adapter);
        loadHeader();
        loadRecords();
    }

    @Override
    public void initListener() {
        // Relies on initData having created adapter before this runs; otherwise adapter is still
        // null here.
        adapter.sortListener = new AccessRecordsSortListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting offset makes the next showCustomers clear the list before adding, so a
                // refresh replaces rows rather than duplicating them.
                offset = 0;
                loadHeader();
                loadRecords();
                springView.finishRefresh(300);
            }

            @Override
            public void onLoadMore() {
                if(customers.size() > 0){
                    // The next page starts after the rows already held: with 20 rows, offset
                    // becomes 20 and the response is appended. With no rows, nothing is requested.
                    offset = customers.size();
                    loadRecords();
                }
                // Called on both paths so the indicator ends even when no request was sent.
                springView.finishRefresh(300);
            }
        });
    }

    @Override
    public void initView() {
        springView = findViewById(R.id.splv);
        recyclerView = findViewById(R.id.rv);
        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_access_records;
    }

    public final void loadRecords() {
        t.request(activity, true, 0, ApiClient.apiService.listCustomerVisits(recordType, contentId, offset, page, profileId), new CustomerListCallback(new CustomerListListener() {
            @Override
            public void showCustomers(List<CustomerBean> customers) {
                // The parameter shadows the field, hence the qualified
                // AccessRecordsActivity.this.customers below.
                if (customers != null) {
                    if (offset == 0) {
                        AccessRecordsActivity.this.customers.clear();
                    }
                    AccessRecordsActivity.this.customers.addAll(customers);
                    adapter.notifyDataSetChanged();
                } else {
                    // A null response empties the list only on a first page; on load-more the rows
                    // already shown stay as they are.
                    if (offset == 0) {
                        AccessRecordsActivity.this.customers.clear();
                            adapter.notifyDataSetChanged();
                    }
                }
                // Visibility is derived from the list after the update, so a null load-more
                // response leaves a non-empty list on screen with the empty view hidden.
                if (AccessRecordsActivity.this.customers.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    public final void loadHeader() {
        t.request(activity, true, 0, ApiClient.apiService.getCustomerVisitSummary(recordType, contentId, profileId), new AccessRecordsDetailCallback(new AccessRecordsDetailListener() {
            @Override
            public void showDetail(AccessRecordsHeadDetailBean headDetail) {
                if (headDetail != null) {
                    // A null summary leaves the previous header and ids on the adapter untouched.
                    // The three ids are copied so the adapter holds the same query the header was
                    // fetched with.
                    adapter.headDetail = headDetail;
                    adapter.notifyDataSetChanged();
                    adapter.myType = recordType;
                    adapter.myContentId = contentId;
                    adapter.myProfileId = profileId;
                }
            }
        }));
    }

    /**
     * Static nested class that keeps only the activity reference it is constructed with.
     */
    public static class AccessRecordsSortListener implements CustomerDetailAdapter.SortToggleListener {
        public final AccessRecordsActivity activity;

        public AccessRecordsSortListener(AccessRecordsActivity activity) {
            this.activity = activity;
        }
    }
}

/*
 * Shows the visits linked to the one customer passed in the intent, with a summary request sent on
 * start and a pull-to-refresh list below. The summary uses the myType, myContentId and myProfileId
 * extras. The list request uses the Type and ContentId of record, together with the customer's Id
 * and the ProfileId extra. Every list load goes through the static loadRecords, which sends
 * nothing while record is null.
 */
package com.ralvebex.aifangjin.ui.homepage.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.AccessRecordsBean;
import com.ralvebex.aifangjin.bean.CustomerBean;
import com.ralvebex.aifangjin.springview.widget.SpringView;

import app.base.BaseActivity;
import app.download.ApiClient;
import app.home.adapter.AccessRecordsDetailAdapter;
import app.homepage.callback.AccessRecordsDetailListCallback;
import app.homepage.callback.AccessRecordsDetailCallback;
import app.homepage.listener.AccessRecordsCallback;
import app.homepage.listener.AccessRecordsDetailRef;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;

import java.util.ArrayList;
import java.util.List;

public class AccessRecordsDetailActivity extends BaseActivity {

    public List<CustomerBean> customers = new ArrayList();

    public int offset;
    public CustomerBean customer;

    /**
     * Comes from the ProfileId extra and is used only by the list request; profileId below comes
     * from myProfileId and is used only for the summary.
     */
    public int ownerProfileId;
    public int contentId;
    public int recordType;
    public int profileId;

    /**
     * Supplies Type and ContentId for the list request; while it is null, refresh and load-more
     * request nothing.
     */
    public AccessRecordsBean record;
    public SpringView springView;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public AccessRecordsDetailAdapter adapter;

    /**
     * Reads customer.Id, so customer must be non-null whenever record is set. The current offset
     * is read at call time, so callers set offset before calling.
     */
    public static void loadRecords(AccessRecordsDetailActivity mActivity, AccessRecordsBean record) {
        if (record != null) {
            t.request(mActivity.activity, true, 0,
                    ApiClient.apiService.listLinkedCustomerVisits(record.Type, record.ContentId, mActivity.customer.Id, mActivity.offset, mActivity.ownerProfileId),
                    new AccessRecordsDetailListCallback(new AccessRecordsDetailRef(mActivity)));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        springView.setHeader(new SpringHeaderLoading(activity));
        springView.setFooter(new SpringFooterLoading(activity));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AccessRecordsDetailAdapter(this, customers);
        recyclerView.setAdapter(adapter);

        // Cast to CustomerBean, so the Customer extra must hold that type or be absent.
        customer = (CustomerBean) getIntent().getSerializableExtra("Customer");
        ownerProfileId = getIntent().getIntExtra("ProfileId", 0);

        contentId = getIntent().getIntExtra("myContentId", 0);
        recordType = getIntent().getIntExtra("myType", 0);
        profileId = getIntent().getIntExtra("myProfileId", 0);
        // The summary goes to AccessRecordsCallback with this activity; no list request is made
        // here.
        t.request(activity, true, 0, ApiClient.apiService.getCustomerVisitSummary(recordType, contentId, profileId), new AccessRecordsDetailCallback(new AccessRecordsCallback(this)));


    }

    @Override
    public void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Offset 0 asks for the first page again.
                offset = 0;
                loadRecords(AccessRecordsDetailActivity.this, record);
                springView.finishRefresh(300);
            }

            @Override
            public void onLoadMore() {
                if (customers.size() > 0) {
                    // Example: holding 15 rows gives offset 15 for the next request.
                    offset = customers.size();
                    loadRecords(AccessRecordsDetailActivity.this, record);
                }
                springView.finishRefresh(300);
            }
        });
    }

    @Override
    public void initView() {
        springView = findViewById(R.id.records_detail_spring);
        recyclerView = findViewById(R.id.records_detail_list);
        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_access_records_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing record makes any later loadRecords call send nothing.
        if (record != null) {
            record = null;
        }
    }

}

/*
 * Lists a customer's communication records with pull-to-refresh and offset-based load-more, and
 * offers an add button in the title bar. The add button opens AddCommunicationRecordActivity for
 * the same customer. A receiver registered in initView reloads the first page when the
 * addCustomerCommunication broadcast arrives, and onDestroy unregisters it. Results go to
 * CustomCommunicationRecordsLoad with the requested offset.
 */
package com.ralvebex.aifangjin.ui.customer.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.widget.ErrorPage;
import com.ralvebex.aifangjin.widget.IMainTitle;

import app.base.BaseActivity;
import app.callback.CommunicationRecordsCallback;
import app.customer.adapter.CommunicationAdapter;
import app.customer.edit.CustomCommunicationRecordsLoad;
import app.download.ApiClient;
import app.media.BaseReceiver;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;

public class CustomCommunicationRecordActivity extends BaseActivity implements View.OnClickListener {

    public final static int FIRST_PAGE = 0;
    public IMainTitle titleBar;
    public SpringView springView;
    public ErrorPage errorPage;
    public RecyclerView recordList;
    public View headerView;

    /**
     * Taken from the Id extra (0 when absent); used for the list request and passed on to the add
     * screen.
     */
    public int recordId;
    public CommunicationAdapter recordAdapter;
    public LinearLayout addButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commundicationrecords;
    }

    @Override
    public void initView() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralvebex.aifangjin.addCustomerCommunication");
        // refreshReceiver is a field initializer, so it already exists here; this registration is
        // paired with the unregister call in onDestroy.
        registerReceiver(refreshReceiver, filter);
        titleBar = findViewById(R.id.imaintitle);
        recordList = findViewById(R.id.recyclerview_communication);
        springView = findViewById(R.id.spring);
        springView.setHeader(new SpringHeaderLoading(activity));
        springView.setFooter(new SpringFooterLoading(activity));
        errorPage = findViewById(R.id.errorpage);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recordId = getIntent().getIntExtra("Id", 0);
        headerView = LayoutInflater.from(this).inflate(R.layout.header_addcc, null);
        titleBar.addRightView(headerView);
        addButton = headerView.findViewById(R.id.addbtn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recordList.setLayoutManager(layoutManager);
        recordAdapter = new CommunicationAdapter(activity);
        recordList.setAdapter(recordAdapter);
        // The first load shows the loading indicator.
        loadRecords(true, FIRST_PAGE);
    }

    @Override
    public void initListener() {
        addButton.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadRecords(false, FIRST_PAGE);
            }

            @Override
            public void onLoadMore() {
                // The next offset is the number of rows already shown, for example 10 rows gives
                // offset 10.
                loadRecords(false, recordAdapter.getItemCount());
            }
        });
    }

    public final void loadRecords(boolean showLoading, int offset) {
        t.request(activity, showLoading, 0, ApiClient.apiService.listCustomerCommunications(recordId, offset), new CommunicationRecordsCallback(new CustomCommunicationRecordsLoad(this, offset)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addbtn:
                Intent intent = new Intent(activity, AddCommunicationRecordActivity.class);
                // Passes the same id, so the add screen works on this customer.
                intent.putExtra("Id", recordId);
                startActivity(intent);
                break;
        }
    }

    public BroadcastReceiver refreshReceiver = new BaseReceiver() {
        @Override
        public void onReceiveAction(String str, Intent intent) {
            if (str.equals("com.ralvebex.aifangjin.addCustomerCommunication")) {
                // Reloads the first page without the loading indicator, so newly added records
                // show up.
                loadRecords(false, FIRST_PAGE);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }
}

/*
 * Lists the user's service appointments in a RecyclerView inside a SpringView that supports
 * pull-to-refresh and load-more. Every load goes through loadAppointments, which pairs a new
 * ServiceListCallback holding this activity and the requested page value with the listMyServices
 * request. Only the first load asks for a loading indicator; refresh and load-more pass false.
 */
package com.ralvebex.aifangjin.ui.mine.service;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.widget.ErrorPage;

import app.adapter.MyServiceAdapter;
import app.callback.MyServicesCallback;
import app.download.ApiClient;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;
import app.base.BaseActivity;
import ui.mine.service.callback.ServiceListCallback;

public class ServiceAppointmentActivity extends BaseActivity {

    public SpringView springView;
    public RecyclerView recyclerView;

    public ErrorPage errorPage;

    public MyServiceAdapter appointmentAdapter;

    /**
     * This is the starting value for both the first load and every refresh.
     */
    public static final int firstPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_appointment;
    }

    @Override
    public void initView() {
        springView = findViewById(R.id.spring_view);
        errorPage = findViewById(R.id.error_page);

        springView.setHeader(new SpringHeaderLoading(activity));
        springView.setFooter(new SpringFooterLoading(activity));

        recyclerView = findViewById(R.id.recycler_view_base);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        appointmentAdapter = new MyServiceAdapter();
        recyclerView.setAdapter(appointmentAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadAppointments(true, firstPage);
    }

    @Override
    public void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadAppointments(false, firstPage);
            }

            @Override
            public void onLoadMore() {
                // The value passed is the number of items already shown, so it works as an offset:
                // with 20 items loaded, the next request asks for 20.
                loadAppointments(false, appointmentAdapter.getItemCount());
            }
        });
    }

    public final void loadAppointments(boolean needLoading, int pageNum) {
        // A new callback is made for each request, so each response is handled with the pageNum it
        // was requested with.
        ServiceListCallback callback = new ServiceListCallback(this, pageNum);
        t.request(activity, needLoading, 0, ApiClient.apiService.listMyServices(pageNum), new MyServicesCallback(callback));
    }

}

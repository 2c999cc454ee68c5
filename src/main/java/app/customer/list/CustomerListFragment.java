/*
 * Shows a searchable list of potential customers in a pull-to-refresh RecyclerView and keeps it
 * current. initView finds the views and registers a receiver for three customer broadcasts.
 * initListener sends refresh and load-more gestures to loadCustomers, and initData builds the
 * adapter and, unless loaded is set, fetches the first page. Each fetch carries a
 * CustomerPageCallback that remembers the requested page, and that callback fills
 * adapter.customers. initListener relies on refreshLayout from initView, and load-more relies on
 * the adapter from initData.
 */
package app.customer.list;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.customer.activity.PotentialCustomersDetailActivity;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.widget.ErrorPage;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.callback.CustomerListCallback;
import app.customer.adapter.PotentialCustomerAdapter;
import app.download.ApiClient;
import app.media.BaseReceiver;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;

public class CustomerListFragment extends BaseFragment {

    /**
     * When true, initData skips its automatic first load, so the list stays empty until a refresh
     * or broadcast triggers one.
     */
    public boolean loaded = false;

    public CustomerListFragment(boolean loaded) {
        this.loaded = loaded;
    }

    public CustomerListFragment() {
    }

    /**
     * Sent as the search term with every loadCustomers request.
     */
    public String searchKey;
    public ErrorPage errorPage;
    public SpringView refreshLayout;
    public PotentialCustomerAdapter adapter;
    public RecyclerView recyclerView;
    //刷新客户信息
    public BroadcastReceiver customerReceiver = new BaseReceiver() {
        @Override
        public void onReceiveAction(String action, Intent data) {
            switch (action) {
                //新添加了潜客
                case "com.ralvebex.aifangjin.addCustomer":
                    loadCustomers(false, 0);
                    break;
                case "com.ralvebex.aifangjin.editCustomer":
                case "com.ralvebex.aifangjin.freshCustomCommunication":
                    // The adapter is null until initData creates it, so a broadcast that arrives
                    // before then is ignored.
                    if (adapter != null) adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_group;
    }

    @Override
    public void initView(View view) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralvebex.aifangjin.addCustomer");
        filter.addAction("com.ralvebex.aifangjin.editCustomer");
        filter.addAction("com.ralvebex.aifangjin.freshCustomCommunication");
        // The receiver is registered on context here and unregistered in onDestroy, so the two
        // calls must stay paired.
        context.registerReceiver(customerReceiver, filter);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setHeader(new SpringHeaderLoading(context));
        refreshLayout.setFooter(new SpringFooterLoading(context));
        errorPage = view.findViewById(R.id.errorPage);
        recyclerView = view.findViewById(R.id.customerList);
    }

    @Override
    public void initListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadCustomers(false, 0);
            }

            @Override
            public void onLoadMore() {
                // Load-more passes the current row count as the page value. For example, with 20
                // rows shown it requests 20, and because that is not 0, CustomerPageCallback
                // appends the results instead of clearing the list.
                loadCustomers(true, adapter.getItemCount());
            }
        });
    }

    @Override
    public void initData(Bundle extra) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PotentialCustomerAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.listener = new PotentialCustomerAdapter.CustomerClickCallback() {
            @Override
            public void onItemClick(int position) {
                // The customer is passed through a static field, not an Intent extra.
                PotentialCustomersDetailActivity.currentCustomer = adapter.customers.get(position);
                startActivity(new Intent(context, PotentialCustomersDetailActivity.class));
            }
        };
        // The first load passes indicator true and page 0, so the callback clears the list and
        // updates the empty page.
        if (!loaded) loadCustomers(true, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (customerReceiver != null) {
            context.unregisterReceiver(customerReceiver);
        }
    }

    //加载潜客列表
    public final void loadCustomers(boolean indicator, int page) {
        // The cast requires the host activity to be a BaseActivity. The callback chain wraps a
        // CustomerPageCallback holding this page, so the result handler knows whether to replace
        // or append.
        t.request(
                (BaseActivity)getActivity(),
                indicator, 0,
                ApiClient.apiService.searchPotentialCustomers(
                        searchKey,
                        page
                ),
                new CustomerListCallback(
                        new CustomerPageCallback(this, page)
                )
        );
    }
}

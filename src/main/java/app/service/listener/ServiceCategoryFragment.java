/*
 * Shows a paged list of services for one category, with pull-to-refresh and load-more. initView
 * finds the SpringView, error page and RecyclerView; initListener wires refresh and load-more;
 * initData starts the first load. Each load reads the category id from the arguments and passes
 * listServices to t.request with a ServiceListCallback. That callback replaces the list at offset
 * 0 and appends otherwise.
 */
package app.service.listener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServiceAdapter;
import app.callback.ServicePageCallback;
import app.download.ApiClient;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;
import app.base.BaseActivity;
import app.base.BaseFragment;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.widget.ErrorPage;

/**
 * 服务分类
 */
public class ServiceCategoryFragment extends BaseFragment {

    public ErrorPage errorPage;
    public RecyclerView recyclerView;
    public ServiceAdapter adapter;
    public SpringView springView;
    public ResourceBean category;

    /**
     * The category comes in through the constructor; only its id is read when loading, from the
     * arguments, so a fragment that the system recreates loads the same category.
     */
    public ServiceCategoryFragment(ResourceBean category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putInt("id", category.id);
        setArguments(arguments);
    }

    /**
     * Sets no arguments and leaves category null. loadData then needs arguments restored by the
     * system on recreation, or getArguments returns null and the read throws.
     */
    public ServiceCategoryFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_category;
    }

    @Override
    public void initView(View view) {
        // Refresh
        springView = view.findViewById(R.id.spring_view);
        errorPage = view.findViewById(R.id.error_page);
        springView.setHeader(new SpringHeaderLoading(context));
        springView.setFooter(new SpringFooterLoading(context));

        // List
        recyclerView = view.findViewById(R.id.list_view);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(lm);
        adapter = new ServiceAdapter(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at offset 0, so the callback clears the adapter and recomputes
                // the empty page.
                loadData(false, 0);
            }

            @Override
            public void onLoadMore() {
                // Example: with 20 items shown, load-more asks for offset 20 and the callback
                // appends the new page after them.
                loadData(false, adapter.getItemCount());
            }
        });
    }

    @Override
    public void initData(Bundle savedState) {
        // Only this first load passes true for showLoading; refresh and load-more pass false.
        loadData(true, 0);
    }

    public final void loadData(boolean showLoading, int offset) {
        BaseActivity activity = (BaseActivity) getActivity();
        // Reads the id from the arguments, not from category, so the same category loads after
        // recreation.
        int categoryId = getArguments().getInt("id");
        // The offset becomes the callback's page, so 0 means replace and any other value means
        // append.
        ServiceListCallback callback = new ServiceListCallback(this, offset);
        t.request(activity, showLoading, 0, ApiClient.apiService.listServices(categoryId, offset),
                new ServicePageCallback(callback));
    }
}

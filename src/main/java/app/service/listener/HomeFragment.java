/*
 * Service home screen made of a category row and a pull-to-refresh list of recommended services.
 * initView must run before initListener, because initListener reads categoryContainer, refreshView
 * and adapter. initData fetches the first page, pull-down fetches again from skip 0, and load-more
 * fetches from the adapter's current item count. Every response goes through a
 * ServiceCategoriesCallback wrapping a ServiceCategoryListCallback built with this fragment and
 * the same skip.
 */
package app.service.listener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.springview.widget.SpringView;

import app.adapter.ServiceAdapter;
import app.callback.ServiceCategoriesCallback;
import app.download.ApiClient;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;
import app.base.BaseActivity;
import app.base.BaseFragment;

public class HomeFragment extends BaseFragment {
    public ServiceAdapter adapter;
    public SpringView refreshView;
    public RecyclerView recyclerView;
    public LinearLayout categoryContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_home;
    }

    @Override
    public void initView(View view) {
        refreshView = view.findViewById(R.id.refreshView);
        refreshView.setHeader(new SpringHeaderLoading(context));
        refreshView.setFooter(new SpringFooterLoading(context));

        categoryContainer = view.findViewById(R.id.container_category);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new ServiceAdapter(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Every child of categoryContainer must be a LinearLayout or the cast throws. The index
        // identifies the category, so the third child's listener gets 2.
        for (int i = 0; i < categoryContainer.getChildCount(); i++) {
            ((LinearLayout) categoryContainer.getChildAt(i)).setOnClickListener(new CategoryClickListener(this, i));
        }
        refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The first argument is false here and true only in initData. Skip 0 starts again
                // from the first item.
                loadData(false, 0);
            }

            @Override
            public void onLoadMore() {
                // Load more passes the item count as the skip offset.
                loadData(false, adapter.getItemCount());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadData(true, 0);
    }

    /**
     * skip goes to the page params and to ServiceCategoryListCallback alike. getActivity() must return a
     * BaseActivity.
     */
    public final void loadData(final boolean refresh, final int skip) {
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        // With 20 items already shown, load-more calls listRecommendedServices(20) and passes 20
        // to the list callback as well.
        t.request(baseActivity, refresh, 0,
                ApiClient.apiService.listRecommendedServices(skip),
                new ServiceCategoriesCallback(new ServiceCategoryListCallback(this, skip)));
    }
}

package app.industry.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.springview.widget.SpringView;
import com.ralvebex.aifangjin.widget.ErrorPage;

import app.adapter.InformationAdapter;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.callback.InformationListCallback;
import app.download.ApiClient;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;

/**
 * Information list for one category. Refresh reloads page 0, and load more requests the page
 * returned by adapter.getItemCount().
 */
public class IndustryListFragment extends BaseFragment {
	public ResourceBean category;
	public SpringView springView;
	public ErrorPage errorPage;
	public RecyclerView recyclerView;
	public InformationAdapter adapter;

	/**
	 * Only the category's id is read when loading, from the arguments, so a fragment that the
	 * system recreates loads the same category.
	 */
	public IndustryListFragment(ResourceBean category) {
		this.category = category;
		Bundle arguments = new Bundle();
		arguments.putInt("id", category.id);
		setArguments(arguments);
	}

	public IndustryListFragment() {
	}

	@Override
	public void initData(Bundle bundle) {
		// The first load passes true for isLoading; pull refresh and load more pass false.
		loadList(true, 0);
	}

	/**
	 * Uses springView and adapter, so initView must have run first.
	 */
	@Override
	public void initListener() {
		springView.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				loadList(false, 0);
			}

			@Override
			public void onLoadMore() {
				loadList(false, adapter.getItemCount());
			}
		});
	}

	@Override
	public void initView(View view) {
		springView = view.findViewById(R.id.springView);
		errorPage = view.findViewById(R.id.errorPage);
		springView.setHeader(new SpringHeaderLoading(context));
		springView.setFooter(new SpringFooterLoading(context));
		recyclerView = view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter = new InformationAdapter());
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_industry_list;
	}

	/**
	 * The category id in the arguments picks the list requested from the API.
	 */
	public final void loadList(boolean isLoading, int page) {
		BaseActivity activity = (BaseActivity) getActivity();
		int id = getArguments().getInt("id");
		ListLoadCallback listener = new ListLoadCallback(this, page);
		// Each call gets its own callback holding the requested page, so a late response still
		// knows whether to clear the items.
		t.request(activity, isLoading, 0, ApiClient.apiService.listInformation(id, page), new InformationListCallback(listener));
	}
}

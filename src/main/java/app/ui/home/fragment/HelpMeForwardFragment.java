/*
 * Shows a list of forwarded housing entries that the user can pull to refresh. Pulling down resets
 * offset to 0 and pulling up sets it to the current size. loadHelpMeForwards then sends Offset,
 * plus Key when key is neither null nor empty, to listForwardedHousing. The reply goes to a
 * DataListCallback wrapping a GoodsListHolder, which keeps a reference to this fragment.
 */
package app.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.HelpMeForwardBean;
import com.ralvebex.aifangjin.springview.widget.SpringView;

import b.v.t;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.download.ApiClient;
import app.home.adapter.HelpMeForwardAdapter;
import app.homepage.callback.DataListCallback;
import app.homepage.callback.DataListTarget;
import app.media.SpacingDecoration;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * help me forward
 */

public class HelpMeForwardFragment extends BaseFragment {

    public LinearLayout emptyView;
    public RecyclerView recyclerView;
    public SpringView springView;

    /**
     * Optional filter: null or empty leaves Key out of the request.
     */
    public String key;

    /**
     * The adapter is given this same list in initData.
     */
    public List<HelpMeForwardBean> dataList = new ArrayList();
    public HelpMeForwardAdapter adapter;
    /**
     * This counts entries already held: 0 on refresh and dataList.size() on load more.
     */
    public int offset;

    public HelpMeForwardFragment() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        springView.setHeader(new SpringHeaderLoading(context));
        springView.setFooter(new SpringFooterLoading(context));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        int paddingTop = context.getResources().getDimensionPixelOffset(R.dimen.spacing_15dp);
        int itemMargin = context.getResources().getDimensionPixelOffset(R.dimen.spacing_11dp);
        recyclerView.addItemDecoration(new SpacingDecoration(itemMargin, paddingTop));
        adapter = new HelpMeForwardAdapter(context, dataList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                loadHelpMeForwards();
                // finishRefresh runs right after the request is issued, without waiting for the
                // reply.
                springView.finishRefresh(300);
            }

            @Override
            public void onLoadMore() {
                // No request is made when the list is empty, since there is nothing to page past;
                // with 10 entries the next request sends Offset 10.
                if (dataList.size() > 0) {
                    offset = dataList.size(); //paging
                    loadHelpMeForwards();
                }
                springView.finishRefresh(300);
            }
        });

    }

    @Override
    public void initView(View rootView) {
        springView = rootView.findViewById(R.id.forward_springView);
        recyclerView = rootView.findViewById(R.id.forward_recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_me_forward;
    }


    /**
     * Reloads the first page, like a pull-down but without the finishRefresh call.
     */
    public void refresh() {
        offset = 0;
        loadHelpMeForwards();
    }

    public void loadHelpMeForwards() {
        // Uses the fragment's context field as the host, so that context must be a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) context; //host
        DataListTarget target = new GoodsListHolder(this);

        DataListCallback callback = new DataListCallback(target);
        String filer = key;
        HashMap hashMap = new HashMap();
        hashMap.put("Offset", Integer.valueOf(offset));
        // TextUtils.isEmpty covers both null and "", so neither adds Key.
        if (!TextUtils.isEmpty(filer)) {
            hashMap.put("Key", filer);
        }

        t.request(baseActivity, true, 0, ApiClient.apiService.listForwardedHousing(hashMap), callback);

    }

    /**
     * Target given to DataListCallback; it holds only the fragment that issued the request.
     */
    public static class GoodsListHolder implements DataListTarget {
        public final HelpMeForwardFragment fragment;

        public GoodsListHolder(HelpMeForwardFragment fragment) {
            this.fragment = fragment;
        }
    }
}

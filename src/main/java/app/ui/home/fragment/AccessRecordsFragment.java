/*
 * Shows a paged list of visit records that the user can pull to refresh. A null key loads through
 * listVisitRecords, and a non-null key loads through searchVisitRecords with that key as a filter;
 * both send the current offset and, when nonzero, visibleRange. Each reply is checked against the
 * offset captured when its request was made. It then replaces the list (offset 0) or appends to
 * it, and the empty view is shown only while the list is empty. refresh() resets to the first
 * page.
 */
package app.ui.home.fragment;

import app.util.ImageLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.AccessRecordsBean;
import com.ralvebex.aifangjin.springview.widget.SpringView;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.download.ApiClient;
import app.home.adapter.AccessRecordAdapter;
import app.homepage.callback.AccessRecordsAppendCallback;
import app.homepage.callback.AccessRecordsListener;
import app.homepage.callback.ShowRecordsCallback;
import app.media.SpacingDecoration;
import app.springview.indicator.SpringFooterLoading;
import app.springview.indicator.SpringHeaderLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Access records
 */

public class AccessRecordsFragment extends BaseFragment {

    public LinearLayout emptyView;
    public RecyclerView recyclerView;
    public SpringView springView;

    /**
     * Null means unfiltered listing; any non-null value, even an empty one, switches every load to
     * the search request.
     */
    public String key;
    /**
     * Zero leaves VisibleRange out of the request; any other value is sent as is.
     */
    public int visibleRange;

    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    public List<AccessRecordsBean> records = new ArrayList();
    public AccessRecordAdapter adapter;
    /**
     * Number of records already shown, sent as Offset: 0 for the first page, records.size() for
     * the next.
     */
    public int offset;

    public AccessRecordsFragment() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        springView.setHeader(new SpringHeaderLoading(context));
        springView.setFooter(new SpringFooterLoading(context));

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        int paddingTop = context.getResources().getDimensionPixelOffset(R.dimen.spacing_15dp);
        int itemMargin = context.getResources().getDimensionPixelOffset(R.dimen.spacing_11dp);
        recyclerView.addItemDecoration(new SpacingDecoration(itemMargin, paddingTop));
        adapter = new AccessRecordAdapter(context, records);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                if (key == null) {
                    loadAccessRecords();
                } else {
                    loadKeyedAccessRecords();
                }
                // finishRefresh is called right after the request is issued, not when its reply
                // arrives.
                springView.finishRefresh(300);
            }

            @Override
            public void onLoadMore() {
                // With an empty list there is nothing to page past, so no request is made.
                if (records.size() > 0) {
                    offset = records.size(); //paging
                    if (key == null) {
                        loadAccessRecords();
                    } else {
                        loadKeyedAccessRecords();
                    }
                }
                springView.finishRefresh(300);
            }
        });

    }

    @Override
    public void initView(View rootView) {
        springView = rootView.findViewById(R.id.springView);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_access_records;
    }

    public static void updateEmptyView(AccessRecordsFragment fragment) {
        if (fragment.records.size() > 0) {
            fragment.emptyView.setVisibility(View.GONE);
        } else fragment.emptyView.setVisibility(View.VISIBLE);

    }

    public final void refresh() {
        offset = 0;
        if (key == null) {
            loadAccessRecords();
        } else {
            loadKeyedAccessRecords();
        }
    }

    public final void loadAccessRecords() {
        BaseActivity baseActivity = (BaseActivity) getActivity(); //host
        // Captured now so the reply can be compared with the offset as it stands later. For
        // example, a load more sent with offset 20 followed by a pull-to-refresh leaves offset at
        // 0, and the reply for 20 is then dropped.
        final int requestOffset = offset;
        // This target acts only in appendRecords and its showRecords does nothing; the search
        // target below is the reverse.
        AccessRecordsListener target = new AccessRecordsListener() {
            @Override
            public void appendRecords(List<AccessRecordsBean> records) {
                // A response whose request offset no longer matches the current offset belongs
                // to a superseded request and is dropped.
                if (requestOffset != offset) {
                    return;
                }
                if (records != null) {
                    if (offset == 0) {
                        AccessRecordsFragment.this.records.clear(); //first load
                    }
                    AccessRecordsFragment.this.records.addAll(records);
                    adapter.notifyDataSetChanged();
                } else {
                    if (offset == 0) {
                        AccessRecordsFragment.this.records.clear(); // on refresh & no data
                    }
                    adapter.notifyDataSetChanged();
                }

                updateEmptyView(AccessRecordsFragment.this);
            }

            @Override
            public void showRecords(List<AccessRecordsBean> records) {

            }
        };

        AccessRecordsAppendCallback callback = new AccessRecordsAppendCallback(target);
        HashMap hashMap = new HashMap();
        if (visibleRange != 0) {
            hashMap.put("VisibleRange", Integer.valueOf(visibleRange));
        }
        hashMap.put("Offset", Integer.valueOf(offset));

        t.request(baseActivity, true, 0, ApiClient.apiService.listVisitRecords(hashMap), callback);
    }

    /**
     * Same flow as loadAccessRecords but for the search request: the map also carries Key, and the
     * reply is handled by showRecords through ShowRecordsCallback.
     */
    public final void loadKeyedAccessRecords() {
        BaseActivity baseActivity = (BaseActivity) getActivity(); //host
        final int requestOffset = offset;
        AccessRecordsListener target = new AccessRecordsListener() {
            @Override
            public void showRecords(List<AccessRecordsBean> records) {
                // Same staleness check as the unfiltered load: replies for a superseded offset are
                // dropped.
                if (requestOffset != offset) {
                    return;
                }
                if (records != null) {
                    if (offset == 0) {
                        AccessRecordsFragment.this.records.clear(); //first load
                    }
                    AccessRecordsFragment.this.records.addAll(records);
                    adapter.notifyDataSetChanged();
                } else {
                    if (offset == 0) {
                        AccessRecordsFragment.this.records.clear(); // on refresh & no data
                    }
                    adapter.notifyDataSetChanged();
                }
                updateEmptyView(AccessRecordsFragment.this);
            }

            @Override
            public void appendRecords(List<AccessRecordsBean> records) {

            }
        };

        String filter = key;
        int type = visibleRange;
        // The map is started from ImageLoader.newMap with the filter under Key; VisibleRange and
        // Offset are then added as in the unfiltered load.
        HashMap hashMap = ImageLoader.newMap("Key", filter); //filter by key
        if (type != 0) {
            hashMap.put("VisibleRange", Integer.valueOf(type));
        }
        hashMap.put("Offset", Integer.valueOf(offset));

        t.request(baseActivity, true, 0, ApiClient.apiService.searchVisitRecords(hashMap), new ShowRecordsCallback(target));

    }
}

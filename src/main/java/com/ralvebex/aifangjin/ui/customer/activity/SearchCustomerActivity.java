/*
 * Runs a two-step customer search: as the user types, keyword suggestions are fetched into a list,
 * and on submit the full search runs in a tabbed pager. The first page must be a
 * CustomerListFragment, because both the typing handler and doSearch cast index 0 to that type.
 * Typing shows the suggestion list and clears the first page's previous results, while doSearch
 * hides the suggestions, shows the other layout, and loads customers for the chosen keyword. The
 * two tab labels switch the pager between its pages.
 */
package com.ralvebex.aifangjin.ui.customer.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b.v.t;

import com.ralvebex.aifangjin.R;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.callback.SearchResultsCallback;
import app.customer.edit.SearchCustomerCallback;
import app.customer.edit.SearchPageChangeListener;
import app.customer.edit.SearchResultsLoad;
import app.customer.edit.SearchSubmitListener;
import app.customer.list.CustomerListFragment;
import app.customer.list.GoodsListFragment;
import app.download.ApiClient;
import app.home.adapter.SearchResultAdapter;
import app.home.adapter.ViewPagerAdapter;
import app.media.TextWatcherAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchCustomerActivity extends BaseActivity implements View.OnClickListener {

    public EditText searchInput;
    public RecyclerView resultList;

    public ImageView backButton;

    public SearchResultAdapter resultAdapter;

    public LinearLayout emptyLayout;

    public ViewPager tabPager;

    public ViewPagerAdapter pagerAdapter;
    public TextView firstTab;
    public TextView secondTab;
    public View tabIndicatorLeft;
    public View tabIndicatorRight;

    /**
     * Order matters: index 0 must stay the CustomerListFragment, because it is fetched by position
     * and cast.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    public static final int INITIAL_TAB = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_customer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        resultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        resultAdapter = new SearchResultAdapter(this);
        resultList.setAdapter(resultAdapter);

        // Picking a suggestion is handled through this callback, which wraps the activity.
        resultAdapter.listener = new SearchCustomerCallback(this);

        // Cleared first so the list holds exactly the two pages, even if initData runs again.
        fragments.clear();
        fragments.add(new CustomerListFragment(true));
        fragments.add(new GoodsListFragment());

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 1, fragments);

        tabPager.setAdapter(pagerAdapter);
        tabPager.addOnPageChangeListener(new SearchPageChangeListener(this));
    }

    @Override
    public void initListener() {
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(String input) {
                // Any text change switches back to the suggestion list, undoing the visibility
                // that doSearch set.
                resultList.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);

                // Clears the first page's old customers so stale results are not shown under a new
                // keyword.
                CustomerListFragment fragment = (CustomerListFragment) fragments.get(0);
                if (fragment != null) {
                    if (fragment.adapter != null) {
                        fragment.adapter.customers.clear();
                        fragment.adapter.notifyDataSetChanged();
                    }
                }

                // For empty input no request is sent; the customer list is still cleared, but
                // earlier suggestions stay in the adapter.
                if (!TextUtils.isEmpty(input)) {
                    t.request(
                            activity,
                            false,
                            0,
                            ApiClient.apiService.getPotentialCustomerKeys(input),
                            new SearchResultsCallback(
                                    new SearchResultsLoad(SearchCustomerActivity.this)
                            )
                    );
                }
            }
        });
        // Submitting from the keyboard is handled by this listener, which wraps the activity.
        searchInput.setOnEditorActionListener(new SearchSubmitListener(this));
    }

    @Override
    public void initView() {
        searchInput = findViewById(R.id.search_keyword);
        resultList = findViewById(R.id.search_result_list);
        backButton = findViewById(R.id.back);
        emptyLayout = findViewById(R.id.empty_layout);

        tabPager = findViewById(R.id.activity_pager);
        firstTab = findViewById(R.id.first_tab);
        secondTab = findViewById(R.id.second_tab);
        tabIndicatorLeft = findViewById(R.id.left_line);
        tabIndicatorRight = findViewById(R.id.right_line);

        // Starts in suggestion mode, the same state that typing restores.
        resultList.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Turns a keyword into a full search: it empties the suggestions, swaps the visible layouts,
     * and hands the keyword to the first page.
     */
    public final void doSearch(String keyword) {
        resultList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        resultAdapter.items.clear();
        resultAdapter.notifyDataSetChanged();

        CustomerListFragment fragment = (CustomerListFragment) fragments.get(0);
        if (fragment != null) {
            // The key is set before the load call so that the load uses the new keyword.
            fragment.searchKey = keyword;
            fragment.loadCustomers(true, 0);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each tab label maps to a fixed page: first_tab to 0 and second_tab to 1.
        switch (v.getId()) {
            case R.id.first_tab:
                tabPager.setCurrentItem(0);
                break;
            case R.id.second_tab:
                tabPager.setCurrentItem(1);
                break;
        }
    }

}

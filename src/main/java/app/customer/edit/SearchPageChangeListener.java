/*
 * Keeps the two search tabs in step with the ViewPager. On each page selection it highlights the
 * matching tab's text and shows only that tab's indicator; the scroll callbacks do nothing.
 */
package app.customer.edit;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.customer.activity.SearchCustomerActivity;

public class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SearchCustomerActivity activity;

    public SearchPageChangeListener(SearchCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int fp, float fpos, int spos) {
    }

    @Override
    public void onPageSelected(int newPageIndex) {
        // Each tab is checked against its own index, 0 for the first and 1 for the second. Any
        // other page index would turn both tabs to the normal color and hide both indicators.
        activity.firstTab.setTextColor(activity.getResources().getColor(newPageIndex == 0 ? R.color.customer_search_activity_text_highlight : R.color.customer_search_activity_text_normal));
        activity.secondTab.setTextColor(activity.getResources().getColor(newPageIndex == 1 ? R.color.customer_search_activity_text_highlight : R.color.customer_search_activity_text_normal));
        activity.tabIndicatorLeft.setVisibility(newPageIndex == 0 ? View.VISIBLE : View.GONE);
        activity.tabIndicatorRight.setVisibility(newPageIndex == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }
}

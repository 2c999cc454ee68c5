/*
 * Keeps the two tabs of the clues search screen in step with its ViewPager. Each selection gives
 * the chosen tab the first colour resource and its indicator, while the other tab takes the second
 * colour and has its indicator removed.
 */
package app.homepage.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.SearchCluesActivity;

public class SearchCluesPageListener implements ViewPager.OnPageChangeListener {
    public final SearchCluesActivity activity;

    public SearchCluesPageListener(SearchCluesActivity searchCluesActivity) {
        this.activity = searchCluesActivity;
    }


    /**
     * Only the settled page matters, so scroll state and offsets are ignored.
     */
    @Override 
    public void onPageScrollStateChanged(int i) {
    }

    @Override 
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override 
    public void onPageSelected(int i) {
        // Page 0 matches firstTab and indicatorOne, and page 1 matches secondTab and indicatorTwo.
        // Any other index leaves both tabs in the second colour with no indicator.
        activity.firstTab.setTextColor(activity.getResources().getColor(i == 0 ? R.color.color_FF4D0F : R.color.color_333333));
        activity.secondTab.setTextColor(activity.getResources().getColor(i == 1 ? R.color.color_FF4D0F : R.color.color_333333));
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        activity.indicatorOne.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        activity.indicatorTwo.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
    }
}

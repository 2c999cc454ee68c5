/*
 * Keeps the two-tab header of the guest-clues screen in step with its ViewPager. On each page
 * selection, the chosen page's tab gets the first colour resource and its underline. The other tab
 * gets the second colour and loses its line.
 */
package app.homepage.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.GuestCluesActivity;

public class GuestCluesPageListener implements ViewPager.OnPageChangeListener {
    public final GuestCluesActivity activity;

    public GuestCluesPageListener(GuestCluesActivity guestCluesActivity) {
        this.activity = guestCluesActivity;
    }


    /**
     * Scroll state and scroll offsets are not needed; only the final selection changes the header.
     */
    @Override 
    public void onPageScrollStateChanged(int i) {
    }

    @Override 
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override 
    public void onPageSelected(int i) {
        // Page 0 maps to the access-records button and line1, and page 1 to the help-to-forward
        // button and line2. Any other index leaves both buttons in the second colour with both
        // lines gone.
        activity.accessRecordsButton.setTextColor(activity.getResources().getColor(i == 0 ? R.color.color_FF4D0F : R.color.color_333333));
        activity.helpToForwardButton.setTextColor(activity.getResources().getColor(i == 1 ? R.color.color_FF4D0F : R.color.color_333333));
        // GONE rather than INVISIBLE, so a hidden line takes no layout space.
        activity.line1.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        activity.line2.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
    }
}

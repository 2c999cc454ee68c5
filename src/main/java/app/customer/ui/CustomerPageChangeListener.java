/*
 * Keeps the two tab headers in step with the ViewPager: on each page selection the matching tab
 * label takes the main color and shows its underline, while the other turns black and hides it.
 */
package app.customer.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralvebex.aifangjin.R;

public class CustomerPageChangeListener implements ViewPager.OnPageChangeListener {

  public final CustomerListFragment fragment;

  public CustomerPageChangeListener(CustomerListFragment instance) {
    this.fragment = instance;
  }

  @Override public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
  }

  @Override public void onPageSelected(int position) {
    // For position 1 the first label turns black with its line gone, and the second turns
    // main-colored with its line shown.
    fragment.firstTabText.setTextColor(
        fragment.getResources().getColor(position == 0 ? R.color.main : R.color.black));
    fragment.secondTabText.setTextColor(
        fragment.getResources().getColor(position == 1 ? R.color.main : R.color.black));
    fragment.firstTabLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    fragment.secondTabLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}

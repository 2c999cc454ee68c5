/*
 * Serves the given list of BaseFragment pages to a ViewPager through FragmentPagerAdapter,
 * returning the list's own instance at each position; the behavior flag passes straight to the
 * superclass.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.BaseFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> pages;

    public ViewPagerAdapter(FragmentManager fm, int behavior, List<BaseFragment> pages) {
        super(fm, behavior);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }
}

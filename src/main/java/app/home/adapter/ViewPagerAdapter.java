package app.home.adapter;

import androidx.fragment.app.FragmentManager;

import app.base.BaseFragment;
import b.m.a.p;

import java.util.List;

/**
 * The page count follows the size of pages, which is kept by reference as passed in.
 */
public class ViewPagerAdapter extends p {
    public List<BaseFragment> pages;

    public ViewPagerAdapter(FragmentManager fm, int behavior, List<BaseFragment> pages) {
        super(fm, behavior);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}

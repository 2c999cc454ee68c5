package app.widget.listener;

import com.ralvebex.aifangjin.widget.ITabBar;

public final class TabSelectRunnable implements Runnable {

    public final ITabBar tabBar;

    public final int index;

    public TabSelectRunnable(ITabBar tabBar, int index) {
        this.tabBar = tabBar;
        this.index = index;
    }

    /**
     * Defers the smooth scroll to index until this runs; index is not range-checked here.
     */
    @Override
    public void run() {
        tabBar.tabRecycler.smoothScrollToPosition(index);
    }
}

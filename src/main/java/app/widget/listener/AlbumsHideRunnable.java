/*
 * Sets the albums pull-down view to GONE when run, so the hiding can be posted to happen later
 * rather than at once.
 */
package app.widget.listener;

import android.view.View;

import com.ralvebex.aifangjin.widget.AlbumsPullDownView;

/**
 * 隐藏相册选择菜单。
 */
public final class AlbumsHideRunnable implements Runnable {

    public final AlbumsPullDownView view;

    public AlbumsHideRunnable(AlbumsPullDownView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}

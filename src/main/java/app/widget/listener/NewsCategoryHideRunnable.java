/*
 * Sets the NewsCategoryView to GONE when run, so the hiding can be posted to take effect later.
 */
package app.widget.listener;

import android.view.View;

import com.ralvebex.aifangjin.widget.NewsCategoryView;

public final class NewsCategoryHideRunnable implements Runnable {

    public final NewsCategoryView view;

    public NewsCategoryHideRunnable(NewsCategoryView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}

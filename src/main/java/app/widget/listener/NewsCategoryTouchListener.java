/*
 * Collapses the NewsCategoryView on any touch event and returns true, so the event is consumed
 * here.
 */
package app.widget.listener;

import android.view.MotionEvent;
import android.view.View;

import com.ralvebex.aifangjin.widget.NewsCategoryView;

public final class NewsCategoryTouchListener implements View.OnTouchListener {

    public final NewsCategoryView view;

    public NewsCategoryTouchListener(NewsCategoryView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.collapse();
        return true;
    }
}

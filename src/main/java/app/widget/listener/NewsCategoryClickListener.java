/*
 * Collapses the NewsCategoryView on any click on the view this listener is attached to.
 */
package app.widget.listener;

import android.view.View;

import com.ralvebex.aifangjin.widget.NewsCategoryView;

public final class NewsCategoryClickListener implements View.OnClickListener {

    public final NewsCategoryView view;

    public NewsCategoryClickListener(NewsCategoryView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.collapse();
    }
}

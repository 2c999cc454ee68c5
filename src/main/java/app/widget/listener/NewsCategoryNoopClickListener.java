/*
 * Click listener that does nothing; it keeps no state, so the single shared INSTANCE serves every
 * use.
 */
package app.widget.listener;

import android.view.View;

public final class NewsCategoryNoopClickListener implements View.OnClickListener {

    public static final NewsCategoryNoopClickListener INSTANCE = new NewsCategoryNoopClickListener();

    @Override
    public void onClick(View view) {}
}

/*
 * Closes the media picker from its close control without calling the select listener, so no
 * selection is delivered.
 */
package app.media.camera;

import android.view.View;

import com.ralvebex.aifangjin.ui.media.SelectMediaActivity;

public final class SelectCloseListener implements View.OnClickListener {
    public final SelectMediaActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public SelectCloseListener(SelectMediaActivity selectMediaActivity) {
        activity = selectMediaActivity;
    }
}

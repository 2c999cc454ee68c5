/*
 * Toggles the album pull-down in the media picker. An open list is closed by the view's own hide
 * method. A closed one is marked expanded, reported to its option listener, made visible and slid
 * down into place.
 */
package app.media.camera;

import android.animation.ObjectAnimator;
import android.view.View;

import com.ralvebex.aifangjin.ui.media.SelectMediaActivity;
import com.ralvebex.aifangjin.widget.AlbumsPullDownView;

public final class AlbumToggleListener implements View.OnClickListener {
    public final SelectMediaActivity activity;

    @Override
    public final void onClick(View view) {
        SelectMediaActivity activity = this.activity;
        AlbumsPullDownView pullDownView = activity.albumsPullDown;
        if (pullDownView.isExpanded) {
            pullDownView.hide();
        } else if (!pullDownView.isExpanded) {
            // The expanded flag is set before the animation starts, so a second tap during the
            // slide takes the hide branch.
            pullDownView.isExpanded = true;
            AlbumsPullDownView.OnOptionListener listener = pullDownView.optionListener;
            if (listener != null) {
                ((SelectMediaActivity.MediaSelectCallback) listener).onExpandChanged(true);
            }
            pullDownView.setVisibility(View.VISIBLE);
            // The list slides from one menu height above its rest position (translationY =
            // -menuHeight) down to 0 over animDuration milliseconds.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(pullDownView.albumList, View.TRANSLATION_Y, -pullDownView.menuHeight, 0.0f);
            objectAnimator.setDuration(pullDownView.animDuration);
            objectAnimator.start();
        }
    }

    public AlbumToggleListener(SelectMediaActivity selectMediaActivity) {
        activity = selectMediaActivity;
    }
}

/*
 * Adds the same fixed top offset, in pixels, above every item in a RecyclerView and leaves the
 * left, right and bottom offsets unchanged.
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gives every item a top spacing. */
public class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int top;

    public TopSpacingDecoration(int top) {
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Set on every call with no position check, so the first item also gets the gap above it.
        outRect.top = top;
    }
}

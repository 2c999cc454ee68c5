package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gives every item a top spacing and the same spacing on its left and right. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int top;
    public final int side;

    public SpacingDecoration(int top, int side) {
        this.top = top;
        this.side = side;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = top;
        outRect.left = outRect.right = side;
    }
}

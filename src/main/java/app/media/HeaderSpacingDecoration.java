package app.media;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderSpacingDecoration extends RecyclerView.ItemDecoration {
    public int sideSpacing;
    public int topSpacing;

    public HeaderSpacingDecoration(Context context) {
        sideSpacing = context.getResources().getDimensionPixelOffset(2131165641);
        topSpacing = context.getResources().getDimensionPixelOffset(2131165382);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same side and top spacing regardless of position, and no bottom
        // spacing.
        outRect.left = outRect.right = sideSpacing;
        outRect.top = topSpacing;
    }
}

package app.media;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TwoColumnAltDecoration extends RecyclerView.ItemDecoration {
    public int startSpacing;
    public int endSpacing;
    public int firstRowTop;
    public int otherRowTop;

    public TwoColumnAltDecoration(Context context) {
        startSpacing = context.getResources().getDimensionPixelOffset(2131165439);
        endSpacing = context.getResources().getDimensionPixelOffset(2131165666);
        firstRowTop = context.getResources().getDimensionPixelOffset(2131165382);
        otherRowTop = context.getResources().getDimensionPixelOffset(2131165327);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int positionInList = parent.getChildAdapterPosition(view);

        // Same layout rule as the other two-column decoration: outer edges startSpacing, middle
        // gap twice endSpacing.
        if (positionInList % 2 == 0) {
            outRect.left = startSpacing;
            outRect.right = endSpacing;
        } else {
            outRect.right = startSpacing;
            outRect.left = endSpacing;
        }

        // Positions 0 and 1 count as the first row and get firstRowTop.
        if (positionInList < 2) {
            outRect.top = firstRowTop;
        } else {
            outRect.top = otherRowTop;
        }
    }
}

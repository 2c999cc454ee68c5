/*
 * Decoration for a two-column grid. Positions 0 and 1 get firstRowTop and later items otherRowTop.
 * Even positions get startSpacing on the left and endSpacing on the right, and odd positions get
 * the mirror. Pixel offsets come from the grid side, common top, first-row and other-row dimens,
 * read once.
 */
package app.media;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.ralvebex.aifangjin.R;

public class TwoColumnDecoration extends RecyclerView.ItemDecoration {
    public int startSpacing;
    public int endSpacing;
    public int firstRowTop;
    public int otherRowTop;

    public TwoColumnDecoration(Context context) {
        startSpacing = context.getResources().getDimensionPixelOffset(R.dimen.grid_side_spacing);
        endSpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_top_common);
        firstRowTop = context.getResources().getDimensionPixelOffset(R.dimen.spacing_first_row_top);
        otherRowTop = context.getResources().getDimensionPixelOffset(R.dimen.two_col_other_row_top);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int positionInList = parent.getChildAdapterPosition(view);

        // The top offset is chosen first, and only positions 0 and 1 use firstRowTop. Position 2
        // starts the second row, and NO_POSITION (-1) also gets firstRowTop.
        if (positionInList < 2) {
            outRect.top = firstRowTop;
        } else {
            outRect.top = otherRowTop;
        }

        // Position 6 gets left=startSpacing and right=endSpacing. Position 7 swaps them, so its
        // right edge gets startSpacing.
        if (positionInList % 2 == 0) {
            outRect.right = endSpacing;
            outRect.left = startSpacing;
        } else {
            outRect.right = startSpacing;
            outRect.left = endSpacing;
        }
    }
}

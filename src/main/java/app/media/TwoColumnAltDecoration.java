/*
 * Decoration for a two-column grid. Even adapter positions get startSpacing on the left and
 * endSpacing on the right, and odd positions get the mirror. Positions 0 and 1 get the first-row
 * top offset, and every later item gets the other-row one. All four values are read once as pixel
 * offsets.
 */
package app.media;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.ralvebex.aifangjin.R;

public class TwoColumnAltDecoration extends RecyclerView.ItemDecoration {
    public int startSpacing;
    public int endSpacing;
    public int firstRowTop;
    public int otherRowTop;

    public TwoColumnAltDecoration(Context context) {
        startSpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_first_row_top);
        endSpacing = context.getResources().getDimensionPixelOffset(R.dimen.two_col_alt_end_spacing);
        firstRowTop = context.getResources().getDimensionPixelOffset(R.dimen.spacing_top_common);
        otherRowTop = context.getResources().getDimensionPixelOffset(R.dimen.two_col_alt_other_row_top);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int positionInList = parent.getChildAdapterPosition(view);

        // Parity picks the side. Position 4 gets left=startSpacing and right=endSpacing, and
        // position 5 gets them swapped, so the spacing toward the middle differs from the outer
        // edge.
        if (positionInList % 2 == 0) {
            outRect.left = startSpacing;
            outRect.right = endSpacing;
        } else {
            outRect.right = startSpacing;
            outRect.left = endSpacing;
        }

        // Only positions 0 and 1 count as the first row. NO_POSITION (-1) is also below 2 and gets
        // firstRowTop.
        if (positionInList < 2) {
            outRect.top = firstRowTop;
        } else {
            outRect.top = otherRowTop;
        }
    }
}

/*
 * Item decoration for vertical lists. Every item gets side and bottom spacing, and adapter
 * positions 0 to 2 also get the common top spacing. All values are read once as pixel offsets.
 */
package app.media;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.ralvebex.aifangjin.R;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public int sideSpacing;
    public int topSpacing;
    public int bottomSpacing;

    public ListSpacingDecoration(Context context) {
        sideSpacing = context.getResources().getDimensionPixelOffset(R.dimen.list_side_spacing);
        bottomSpacing = context.getResources().getDimensionPixelOffset(R.dimen.list_bottom_spacing);
        topSpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_top_common);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        outRect.left = outRect.right = sideSpacing;
        // Positions 0, 1 and 2 get the top gap, and position 3 onward gets none. A view with no
        // adapter position reports NO_POSITION (-1), which is below 3, so it gets the gap too.
        if (position < 3) {
            outRect.top = topSpacing;
        }
        outRect.bottom = bottomSpacing;
    }
}

/*
 * RecyclerView decoration that gives every item the same offsets: grid side spacing on the left
 * and right and the common top spacing above. Both are read once in the constructor as pixel
 * offsets, and the bottom gets no offset.
 */
package app.media;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.ralvebex.aifangjin.R;

public class HeaderSpacingDecoration extends RecyclerView.ItemDecoration {
    public int sideSpacing;
    public int topSpacing;

    public HeaderSpacingDecoration(Context context) {
        sideSpacing = context.getResources().getDimensionPixelOffset(R.dimen.grid_side_spacing);
        topSpacing = context.getResources().getDimensionPixelOffset(R.dimen.spacing_top_common);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = outRect.right = sideSpacing;
        outRect.top = topSpacing;
    }
}

// Stand-in for hongyang's TagView: the frame a TagFlowLayout puts around each tag.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.FrameLayout;
import android.view.View;

public class TagView extends FrameLayout {
    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }
}

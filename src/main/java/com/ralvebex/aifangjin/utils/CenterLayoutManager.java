/*
 * Makes RecyclerView smooth scrolls stop with the target item centred in the list rather than just
 * inside its edge. The layout manager hands each smooth scroll to a CenterSmoothScroller that
 * works out a centring offset and scrolls at a fixed speed per pixel that scales with screen
 * density.
 */
package com.ralvebex.aifangjin.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        // Orientation 1 is vertical, and false keeps normal (non-reversed) item order.
        super(context, 1, false);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //RecyclerView会调用这个方法来平滑滚动到指定位置
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        //通过自定义线性滚动器来实现
        CenterSmoothScroller linearSmoothScroller =
                new CenterSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    //自定义滚动器
    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        //返回让控件中心与容器中心对齐所需的偏移量
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Box centre minus view centre, with snapPreference ignored: box 0..1000 and view
            // 1200..1400 give 500 - 1300 = -800, moving the view 800 px back to centre it. Integer
            // division rounds odd sizes down.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
        }

        //滚动速度
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 400 dpi this is 0.25 ms, so 1000 px takes about 250 ms.
            return 100f / (float) displayMetrics.densityDpi;
        }
    }
}

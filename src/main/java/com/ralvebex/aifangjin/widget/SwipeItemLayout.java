/*
 * Lays out a row's first child at the layout's full width and the other children edge to edge to
 * its right, beyond the visible width. Scrolling the content horizontally by up to their total
 * width reveals them as buttons. open() and SwipeTouchListener both move the row with scrollTo.
 * The listener, attached to a RecyclerView, decides when a drag is a horizontal swipe, follows the
 * finger within 0..menuWidth, and on release snaps open or shut at the halfway point. It also
 * remembers the row it left open and shuts it when a touch goes down anywhere else.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List row whose first child is the row itself and whose other children are buttons laid out to
 * its right; swiping the row left shows them.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built from measured widths, so it is meaningful only after a measure pass.
     */
    public int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) width += getChildAt(i).getMeasuredWidth();
        return width;
    }

    public void open(boolean open) {
        // Scroll 0 shows only the main child; scrolling by menuWidth brings the buttons fully into
        // view at the right edge.
        scrollTo(open ? menuWidth() : 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View main = getChildAt(0);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        // The buttons add nothing to the layout's width; they sit outside it until scrolled in.
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = main.getMeasuredHeight();
        // Buttons get the main child's exact height and an unspecified width, so each keeps its
        // natural width and fills the row's height.
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), exactHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child takes the layout's whole width; buttons follow at their measured
            // widths, starting at x = r - l.
            int width = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(x, 0, x + width, b - t);
            x += width;
        }
    }

    /** Drives the swipe of the SwipeItemLayout rows of a RecyclerView; only one row stays open. */
    public static class SwipeTouchListener implements RecyclerView.OnItemTouchListener {
        public final int touchSlop;
        /**
         * item is the row under the current gesture's down; opened is the row the last swipe left
         * open.
         */
        public SwipeItemLayout item, opened;
        public float downX, downY, lastX;
        public boolean swiping;

        public SwipeTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = e.getY();
                    swiping = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // A touch over a child that is not a SwipeItemLayout can never swipe.
                    item = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A down anywhere other than the open row shuts that row and intercepts the
                    // gesture, so the tap does nothing else; a down on the open row itself is left
                    // alone, so its buttons still receive the tap.
                    if (opened != null && opened != item) {
                        opened.open(false);
                        opened = null;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // A swipe starts only once horizontal travel passes the touch slop and exceeds
                    // vertical travel; otherwise the gesture stays with the RecyclerView's own
                    // vertical scrolling.
                    if (item != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        swiping = true;
                        // Resetting lastX here means the scroll follows from this point, so the
                        // slop distance already moved is not applied to the row.
                        lastX = e.getX();
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
            }
            // Once swiping is true, the rest of the gesture goes to onTouchEvent below.
            return swiping;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!swiping || item == null) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left makes lastX - x positive and raises scrollX. From
                    // scrollX 50, a move of 30 px left with menuWidth 60 gives 80, which is
                    // clamped to 60.
                    int x = item.getScrollX() + (int) (lastX - e.getX());
                    item.scrollTo(Math.max(0, Math.min(x, item.menuWidth())), 0);
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Integer halving: with menuWidth 200, scrollX 101 opens the row and scrollX
                    // 100 shuts it.
                    boolean open = item.getScrollX() > item.menuWidth() / 2;
                    item.open(open);
                    opened = open ? item : null;
                    swiping = false;
                    break;
            }
        }

        /**
         * Disallow requests from children are ignored and do not reset any swipe state.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}

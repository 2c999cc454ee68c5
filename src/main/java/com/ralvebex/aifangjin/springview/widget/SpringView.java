/*
 * A container that lays out its one inflated child to fill it and keeps two frames outside its
 * bounds: a header above the top edge and a footer below the bottom. A vertical drag that starts
 * while the content cannot scroll further is intercepted. The drag moves the whole view by half
 * the finger distance, clamped to a maximum, by scrolling. On release, a pull past the handler's
 * limit springs to a resting height, sets state and calls onRefresh or onLoadMore. finishRefresh
 * later resets state and animates back to 0. Heights and animation hooks come from the DragHandler
 * set for each side.
 */
package com.ralvebex.aifangjin.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container around one content view: pulling down past the header's limit calls
 * onRefresh, pulling up past the footer's limit calls onLoadMore; finishRefresh springs back.
 */
public class SpringView extends ViewGroup {
    /**
     * The first child from the layout. It is captured in onFinishInflate before the header and
     * footer frames are added after it.
     */
    public View content;
    /**
     * Created in the constructor, so setHeader and setFooter can fill them before or after
     * inflation.
     */
    public FrameLayout headerLay, footerLay;
    /**
     * Either may be null. A null header blocks pulling down, and a null footer blocks pulling up.
     */
    public DragHandler header, footer;
    public OnFreshListener listener;
    public OnFollowListener followListener;
    /**
     * When false, pulling up never starts, even with a footer set.
     */
    public boolean enableFooter = true;
    public boolean needReset;
    public int model;
    /** Pulled distance: positive shows the header, negative the footer. */
    public int offset;
    /** 0 idle, 1 refreshing, 2 loading more. */
    public int state;
    /**
     * dragging means the current gesture moves this view. pullDown is fixed when the drag starts,
     * so one gesture never switches sides. overLimit remembers which side of the limit the last
     * move ended on.
     */
    public boolean dragging, pullDown, overLimit;
    /**
     * downY is where the gesture started and is used for the slop test. lastY is the previous
     * move, used for per-move deltas.
     */
    public float lastY, downY;
    public ValueAnimator animator;
    /**
     * The system's minimum distance before a move counts as a drag and not a tap.
     */
    public final int touchSlop;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLay = new FrameLayout(context);
        footerLay = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before the two addView calls, so index 0 is the inflated content and not a
        // frame.
        content = getChildAt(0);
        addView(headerLay);
        addView(footerLay);
    }

    public void setHeader(DragHandler header) {
        this.header = header;
        headerLay.removeAllViews();
        // The frame is emptied first so a new handler does not stack its views on the old one's.
        // The View returned by getView is not added here.
        header.getView(LayoutInflater.from(getContext()), headerLay);
    }

    public void setFooter(DragHandler footer) {
        this.footer = footer;
        footerLay.removeAllViews();
        footer.getView(LayoutInflater.from(getContext()), footerLay);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setOnFollowListener(OnFollowListener followListener) {
        this.followListener = followListener;
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
    }

    public void setModel(int model) {
        this.model = model;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Header and footer are measured at the full width with an unspecified height, so they
        // take their natural height.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int height = 0;
        if (content != null) {
            // The content uses this view's own specs, and this view's height comes from the
            // content, resolved against the parent's spec.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        headerLay.measure(exactWidth, unspecified);
        footerLay.measure(exactWidth, unspecified);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        // The header sits just above the top edge and the footer just below the bottom, so only
        // the scroll in moveTo brings them into view.
        headerLay.layout(0, -headerLay.getMeasuredHeight(), width, 0);
        footerLay.layout(0, height, width, height + footerLay.getMeasuredHeight());
    }

    public boolean canScroll(View view, int direction) {
        // Checks the whole visible subtree, so a nested scrolling list that can still move in that
        // direction blocks the pull.
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nothing is intercepted while refreshing or loading more, so the content keeps normal
        // touch handling until finishRefresh resets state.
        if (content == null || state != 0) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh, and the slop test measures from this point.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // With a slop of 8 px, a move of 10 px down starts a header drag only if the
                // content is already at its top. A move of 10 px up needs a footer, enableFooter
                // true and the content at its bottom.
                if (dy > touchSlop && header != null && !canScroll(content, -1)
                        || dy < -touchSlop && footer != null && enableFooter && !canScroll(content, 1)) {
                    dragging = true;
                    pullDown = dy > 0;
                    lastY = ev.getY();
                    // Stops any spring-back in progress, so the drag continues from the current
                    // offset instead of fighting the animator.
                    stopAnimation();
                    DragHandler handler = dy > 0 ? header : footer;
                    handler.onPreDrag(dy > 0 ? headerLay : footerLay);
                }
                break;
        }
        // Returns true from the move that starts the drag, which takes the rest of the gesture
        // from the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Runs the same start test here for touches that no child consumed. They reach
            // onTouchEvent directly and never pass through interception.
            onInterceptTouchEvent(ev);
            // Claims ACTION_DOWN when idle so that later moves of an empty-area touch are still
            // delivered here.
            if (!dragging) return ev.getActionMasked() == MotionEvent.ACTION_DOWN && content != null && state == 0;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger movement is applied, so a 40 px move changes the offset by 20
                // px, which gives the pull its resistance.
                int next = offset + (int) ((ev.getY() - lastY) / 2);
                lastY = ev.getY();
                boolean down = pullDown;
                int max = down ? maxHeight(header, headerLay) : maxHeight(footer, footerLay);
                // Pulling down is clamped to 0..max and pulling up to -max..0. For example, with
                // max 600, a header drag reaching 700 stays at 600.
                next = down ? Math.max(0, Math.min(next, max)) : Math.min(0, Math.max(next, -max));
                moveTo(next);
                DragHandler handler = down ? header : footer;
                View view = down ? headerLay : footerLay;
                if (handler != null) {
                    handler.onDropAnim(view, Math.abs(offset));
                    int limit = limitHeight(handler, view);
                    // onLimitDes fires only when the offset crosses the limit in either direction,
                    // not on every move.
                    if (overLimit != Math.abs(offset) >= limit) {
                        overLimit = !overLimit;
                        handler.onLimitDes(view, overLimit);
                    }
                    // The fraction passes 1 once the pull goes past the limit. For example, an
                    // offset of 60 with a limit of 120 gives 0.5.
                    if (down && followListener != null) followListener.onFollow(offset / (float) limit);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                overLimit = false;
                // A positive offset only comes from a header drag, and starting one needs a
                // header, so header is not null here.
                if (offset > 0 && offset >= limitHeight(header, headerLay)) {
                    state = 1;
                    animateTo(springHeight(header, headerLay));
                    header.onStartAnim();
                    // state is set before the listener runs, so a listener that calls
                    // finishRefresh straight away ends this refresh.
                    if (listener != null) listener.onRefresh();
                } else if (offset < 0 && -offset >= limitHeight(footer, footerLay)) {
                    state = 2;
                    animateTo(-springHeight(footer, footerLay));
                    footer.onStartAnim();
                    if (listener != null) listener.onLoadMore();
                } else {
                    // A release short of the limit always springs back to 0 without changing
                    // state.
                    animateTo(0);
                }
                break;
        }
        return true;
    }

    public int limitHeight(DragHandler handler, View view) {
        int limit = handler.getDragLimitHeight(view);
        // A limit of 0 or less falls back to the view's measured height. The floor of 1 keeps the
        // onFollow division from dividing by zero.
        return limit > 0 ? limit : Math.max(view.getMeasuredHeight(), 1);
    }

    public int springHeight(DragHandler handler, View view) {
        int spring = handler.getDragSpringHeight(view);
        // A spring height of 0 or less falls back to the measured height, so a refreshing header
        // is shown in full by default.
        return spring > 0 ? spring : view.getMeasuredHeight();
    }

    public int maxHeight(DragHandler handler, View view) {
        int max = handler == null ? 0 : handler.getDragMaxHeight(view);
        // Without a handler, or with a max of 0 or less, the pull is limited to the larger of this
        // view's height and the frame's height.
        return max > 0 ? max : Math.max(getHeight(), view.getMeasuredHeight());
    }

    public void moveTo(int y) {
        offset = y;
        // The content is scrolled by the negated offset. A positive offset scrolls upward into the
        // header above the top edge.
        scrollTo(0, -y);
    }

    public void animateTo(int y) {
        stopAnimation();
        // Always starts from the current offset and runs for 300 ms. Each frame goes through
        // moveTo, so offset stays in sync.
        animator = ValueAnimator.ofInt(offset, y).setDuration(300);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.start();
    }

    public void stopAnimation() {
        // Cancelling leaves offset at the last value moveTo applied.
        if (animator != null) animator.cancel();
    }

    /** Ends a refresh or a load-more and springs back. */
    public void finishRefresh() {
        // Only the side that was active is told to finish. When state is already 0, neither
        // handler is called.
        if (state == 1 && header != null) header.onFinishAnim();
        if (state == 2 && footer != null) footer.onFinishAnim();
        state = 0;
        // Skips the spring-back while a finger is dragging, so the touch handling keeps control of
        // the position.
        if (!dragging) animateTo(0);
    }

    public void finishRefresh(int delay) {
        // The delay is in milliseconds, and the call runs on the UI thread through this view's
        // handler.
        postDelayed(this::finishRefresh, delay);
    }

    /** Puts the content back in place at once when a reset is due. */
    public void resetPosition() {
        // Runs only once per needReset being set. It jumps to 0 without animating and without
        // calling any handler hook.
        if (needReset) {
            needReset = false;
            state = 0;
            moveTo(0);
        }
    }

    /** Returns the header and footer to their resting look. */
    public void hideTip() {
        // Calls onFinishAnim on both handlers without changing state or offset.
        if (header != null) header.onFinishAnim();
        if (footer != null) footer.onFinishAnim();
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnFollowListener {
        void onFollow(float fraction);
    }

    public interface FinishCallback {
        void onFinish();
    }

    /** A header or footer: its view, its heights (0 for the view's own) and its animation hooks. */
    public interface DragHandler {
        View getView(LayoutInflater inflater, ViewGroup container);

        /**
         * A value of 0 or less makes SpringView use the root view's measured height as the limit.
         */
        int getDragLimitHeight(View rootView);

        /**
         * A value of 0 or less makes SpringView use the larger of its own height and the root
         * view's height as the maximum.
         */
        int getDragMaxHeight(View rootView);

        /**
         * A value of 0 or less makes SpringView rest at the root view's full measured height while
         * refreshing.
         */
        int getDragSpringHeight(View rootView);

        int getEndingAnimHeight(View rootView);

        int getEndingAnimTime();

        void onPreDrag(View rootView);

        /**
         * dy is the absolute pulled distance after clamping, given on every move.
         */
        void onDropAnim(View rootView, int dy);

        /**
         * True when the pull has just passed the limit, and false when it has just dropped back
         * below it.
         */
        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();

        void onEndingAnimStart();

        void onEndingAnimEnd();
    }
}

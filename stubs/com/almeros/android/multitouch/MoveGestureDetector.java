// Stand-in for the Almeros MoveGestureDetector: reports how far the touch focus (mean of the pointers) moves.
package com.almeros.android.multitouch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Unlike the Almeros library, which calls onMoveBegin on the down event and skips moves whose
 * pressure changes past its threshold, this stub calls onMoveBegin on the first move and filters
 * no moves.
 */
public class MoveGestureDetector {
    private final OnMoveGestureListener listener;
    private final PointF focusDelta = new PointF();
    private PointF prevFocus;
    private boolean inProgress;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1, n = 0;
        float sx = 0, sy = 0;
        for (int i = 0; i < event.getPointerCount(); i++)
            if (i != skip) {
                sx += event.getX(i);
                sy += event.getY(i);
                n++;
            }
        PointF focus = new PointF(sx / n, sy / n);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (prevFocus == null) prevFocus = focus;
                if (!inProgress) inProgress = listener.onMoveBegin(this);
                focusDelta.set(focus.x - prevFocus.x, focus.y - prevFocus.y);
                if (inProgress && listener.onMove(this)) prevFocus = focus;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) listener.onMoveEnd(this);
                inProgress = false;
                prevFocus = null;
                break;
            default:
                prevFocus = focus;
        }
        return true;
    }

    public PointF getFocusDelta() {
        return focusDelta;
    }

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);

        boolean onMoveBegin(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }

        public boolean onMoveBegin(MoveGestureDetector detector) {
            return true;
        }

        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }
}

package app.widget.listener;

import android.graphics.PointF;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.ralvebex.aifangjin.widget.CaptureView;

public class CaptureCallback extends MoveGestureDetector.SimpleOnMoveGestureListener {

    /**
     * Pans the capture view by the focus delta of each drag step.
     */
    public final CaptureView view;

    public CaptureCallback(CaptureView view) {
        this.view = view;
    }

    @Override
    public boolean onMove(MoveGestureDetector detector) {
        PointF delta = detector.getFocusDelta();
        view.offsetX += delta.x;
        view.offsetY += delta.y;
        // True makes the detector measure the next delta from this event.
        return true;
    }
}

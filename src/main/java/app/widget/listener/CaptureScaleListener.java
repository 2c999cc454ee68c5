/*
 * Pinch zoom for CaptureView: each step multiplies view.scale by that step's factor, so steps
 * compound, e.g. 1.0 × 1.1 × 1.1 = 1.21. Returning true resets the detector's baseline.
 */
package app.widget.listener;

import android.view.ScaleGestureDetector;

import com.ralvebex.aifangjin.widget.CaptureView;

public class CaptureScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final CaptureView view;

    public CaptureScaleListener(CaptureView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.scale *= detector.getScaleFactor();
        return true;
    }
}

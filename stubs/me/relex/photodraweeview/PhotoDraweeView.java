// Stand-in for PhotoDraweeView: a SimpleDraweeView that reports taps on the photo it shows (fit-centre).
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Only single taps are handled, so the photo is never zoomed or moved. The real PhotoDraweeView
 * offers pinch zoom, double-tap zoom and dragging.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private int imageWidth, imageHeight;
    private OnPhotoTapListener photoTapListener;
    private final GestureDetector gestures;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                float w = getWidth(), h = getHeight(), s = imageWidth > 0 && imageHeight > 0 ? Math.min(w / imageWidth, h / imageHeight) : 0;
                float iw = s > 0 ? imageWidth * s : w, ih = s > 0 ? imageHeight * s : h;
                float x = (e.getX() - (w - iw) / 2) / iw, y = (e.getY() - (h - ih) / 2) / ih;
                if (photoTapListener == null || x < 0 || x > 1 || y < 0 || y > 1) return false;
                photoTapListener.onPhotoTap(PhotoDraweeView.this, x, y);
                return true;
            }
        });
    }

    public void update(int imageInfoWidth, int imageInfoHeight) {
        imageWidth = imageInfoWidth;
        imageHeight = imageInfoHeight;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}

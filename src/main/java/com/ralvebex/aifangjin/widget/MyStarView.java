/*
 * Draws a row of five rating stars from a float rating and reports which star the user lifts a
 * finger on. setStar stores the rating and redraws. draw picks a full, half or empty bitmap for
 * each star. onTouchEvent turns a tap position into a star count for the listener and leaves the
 * rating unchanged, so the caller must call setStar to show the choice.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.ralvebex.aifangjin.R;

public class MyStarView extends View {
    public Context context;

    public OnSetStarListener listener;

    public Paint paint;
    public Paint strokePaint;

    public float rating;

    public Bitmap starEmpty;
    public Bitmap starFull;
    public Bitmap starHalf;

    public int starWidth;
    public int starSpacing;

    public MyStarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;

        this.paint = new Paint();

        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setTextSize(context.getResources().getDimensionPixelOffset(R.dimen.star_text_size));
        this.strokePaint.setColor(Color.WHITE);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        this.starEmpty = BitmapFactory.decodeResource(context.getResources(), R.mipmap.star_empty);
        this.starFull = BitmapFactory.decodeResource(context.getResources(), R.mipmap.star_full);
        this.starHalf = BitmapFactory.decodeResource(context.getResources(), R.mipmap.star_half);

        // The empty bitmap's width sets both drawing offsets and hit-testing, which assumes the
        // full and half bitmaps are the same width.
        this.starWidth = starEmpty.getWidth();
        this.starSpacing = context.getResources().getDimensionPixelOffset(R.dimen.star_spacing);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Star i is full when at least i+1 of the rating remains, half when any fraction remains,
        // otherwise empty; for example, 3.5 or 3.2 draws three full stars, one half star and one
        // empty star.
        for (int i = 0; i < 5; i++) {
            Bitmap bitmap;
            if (rating - i >= 1) {
                bitmap = starFull;
            } else if (rating - i > 0) {
                bitmap = starHalf;
            } else {
                bitmap = starEmpty;
            }

            canvas.drawBitmap(bitmap, starWidth * i + starSpacing * i, 0, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for the other actions, ACTION_DOWN included, keeps the gesture coming to
        // this view so the ACTION_UP arrives.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }

        float x = event.getX();
        event.getY();

        // 1-based index of the star under the touch point
        int score = Math.min((int) (x / (starWidth + starSpacing)) + 1, 5);

        if (listener != null) {
            listener.onStarSelected(score);
        }

        return false;
    }

    /**
     * Callback invoked when the user taps a star.
     */
    public interface OnSetStarListener {
        void onStarSelected(int starCount);
    }

    public void setOnSetStarListener(OnSetStarListener listener) {
        this.listener = listener;
    }

    public void setStar(float rating) {
        this.rating = rating;

        invalidate();
    }
}

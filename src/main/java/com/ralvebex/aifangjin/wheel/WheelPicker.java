/*
 * Draws the data's items as a vertical column of fixed-height rows centred on the selected one,
 * and turns vertical finger drags into changes of the selected index. onTouchEvent adds the
 * finger's movement to offset. Each time offset passes half a row it moves selected by one and
 * takes a whole row back out of offset. onDraw shifts every row by whatever offset remains, so
 * text follows the finger between steps. The setters clamp the selection into the data and clear
 * offset. On release offset returns to zero, and the listener is told only when the selection
 * differs from the one the touch began on.
 */
package com.ralvebex.aifangjin.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Vertical wheel of text items; dragging moves the selection, and a changed one goes to the listener on release. */
public class WheelPicker extends View {
    /**
     * Number of rows in the preferred height that onMeasure asks for; onDraw fills whatever height
     * the view actually gets.
     */
    public static final int VISIBLE_ITEMS = 5;
    public List<?> data = new ArrayList<>();
    public int selected;
    public boolean cyclic;
    public OnItemSelectedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40 dp in pixels, fixed at construction (density 2 gives 80 px); it is both the distance
     * between drawn rows and the drag distance per step.
     */
    public final int itemHeight;
    /** Drag distance not yet turned into a change of item. */
    public float offset;
    /**
     * Y of the previous touch event, so that each move adds only its own movement to offset.
     */
    public float lastY;
    /**
     * Selection at ACTION_DOWN; on release it decides whether the gesture changed anything worth
     * reporting.
     */
    public int touchStart;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // On empty data size - 1 is -1, so min gives -1 and max lifts it to 0; onDraw and
        // onTouchEvent return early on empty data, so that 0 is never used as an index.
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        offset = 0;
        // The measured width depends on the widest item text, so new data needs a new layout as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        // Items are measured through String.valueOf, the same text that onDraw paints, so the
        // width fits the widest drawn label.
        for (Object item : data) width = Math.max(width, (int) paint.measureText(String.valueOf(item)));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        if (size == 0) return;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this moves the text down by half its glyph height; ascent -30 and
        // descent 8 give 11, which centres the glyphs on y.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // Rows needed on each side to cover half the height, plus one for a row being dragged into
        // view; height 200 and itemHeight 80 give ceil(1.25) + 1 = 3, so k runs from -3 to 3.
        int half = (int) Math.ceil(getHeight() / (2f * itemHeight)) + 1;
        for (int k = -half; k <= half; k++) {
            int index = selected + k;
            // The double modulo maps negative indexes into range: selected 0, k -2 and size 5 give
            // (-2 % 5 + 5) % 5 = 3.
            if (cyclic) index = ((index % size) + size) % size;
            else if (index < 0 || index >= size) continue;
            float y = centerY + k * itemHeight + offset;
            paint.setColor(k == 0 ? 0xFF333333 : 0xFF999999);
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = data.size();
        if (size == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                touchStart = selected;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each half row of downward drag steps back one item and removes a full row from
                // offset, keeping offset within half a row. With itemHeight 80 and offset 130, the
                // first step leaves 50 and the second -30. A non-cyclic wheel stops stepping at
                // the first item.
                while (offset > itemHeight / 2f && (cyclic || selected > 0)) {
                    selected = (selected - 1 + size) % size;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2f && (cyclic || selected < size - 1)) {
                    selected = (selected + 1) % size;
                    offset += itemHeight;
                }
                // At the ends of a non-cyclic wheel, drag past the first or last item is
                // discarded, so the rows cannot drift beyond them.
                if (!cyclic && (selected == 0 && offset > 0 || selected == size - 1 && offset < 0)) offset = 0;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps straight to the selected row; there is no fling or animation.
                offset = 0;
                invalidate();
                // Dragging away and back to the starting item reports nothing.
                if (selected != touchStart && listener != null) {
                    listener.onItemSelected(this, data.get(selected), selected);
                }
                break;
        }
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}

/*
 * Builds one TextView per list item and places them left to right, starting a new row whenever the
 * next label would pass the right edge. setLabels rebuilds the children, with text from the
 * caller's provider and a text colour that follows each label's selected state, which setSelects
 * sets. onMeasure and onLayout walk the children with the same wrapping rule, so the measured size
 * fits the positions that are laid out. The same spacing separates labels within a row and rows
 * from each other.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

import java.util.List;

/** Labels laid out in rows that wrap; each label's text comes from a provider, taps go to a listener. */
public class MyLabelsView extends ViewGroup {
    public OnLabelClickListener listener;
    /**
     * 10 dp between labels and rows; each label gets 15 dp of inner padding at its sides and 6 dp
     * above and below.
     */
    public final int spacing, paddingH, paddingV;

    public MyLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = (int) (10 * density);
        paddingH = (int) (15 * density);
        paddingV = (int) (6 * density);
    }

    public void setLabels(List<?> labels, LabelTextProvider provider) {
        // Old labels are always dropped, so a null list leaves the view empty.
        removeAllViews();
        if (labels == null) return;
        // The first matching state set wins: a selected label gets colorBlue001, and any other
        // label falls through to the empty set and gets textthin.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getResources().getColor(R.color.colorBlue001), getResources().getColor(R.color.textthin)});
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(paddingH, paddingV, paddingH, paddingV);
            label.setTextColor(colors);
            Object data = labels.get(i);
            // Copies the index into a local that the click lambda can capture, so each label
            // reports its own position and data.
            int position = i;
            // The provider also receives the label itself, so it can style it; it is called for
            // every item, so it must be non-null whenever the list has items.
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(v -> {
                // The listener is read at click time, so it can be set before or after setLabels.
                if (listener != null) listener.onLabelClick(label, data, position);
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    /** Marks the labels at these positions selected and the others not. */
    public void setSelects(int... positions) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = false;
            // Positions that match no child are ignored and duplicates change nothing; with no
            // positions every label ends up deselected.
            for (int position : positions) selected |= position == i;
            getChildAt(i).setSelected(selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for labels inside the padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row is only broken after it holds at least one label, so a label wider than
            // maxWidth still gets placed. With maxWidth 300, spacing 20 and labels 120 wide, x
            // reaches 280 after two labels and 280 + 120 > 300 moves the third to a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // x - spacing removes the gap that follows the last label, so width is the widest
            // row's true extent.
            width = Math.max(width, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the top of the last row plus its tallest label.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Here the right limit is in view coordinates and x starts at the left padding, which
        // gives the same available width as onMeasure, so rows break at the same labels.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // Labels are top-aligned within their row.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface LabelTextProvider {
        CharSequence getLabelText(TextView label, int position, Object data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}

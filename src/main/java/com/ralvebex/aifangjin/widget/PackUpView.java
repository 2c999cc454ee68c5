/*
 * Shows a long text that can be cut to a short preview, with a toggle label to expand it or fold
 * it again. The constructor reads the starting text from a styled attribute, inflates
 * widget_pack_up, fixes the text width from a dimension and shows the text folded. setContent
 * decides whether folding applies at all, and setClose switches between the preview and the full
 * text.
 */
package com.ralvebex.aifangjin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

import app.widget.listener.PackUpClickListener;

public class PackUpView extends LinearLayout {
    public Context context;

    public TextView contentText;
    public TextView toggleText;

    public String text;

    public OnPackUpListener optionListener;

    public PackUpView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PackUpView);
        // Even if this attribute is absent, setContent below handles the resulting null by showing
        // it without a toggle.
        text = typedArray.getString(1);
        typedArray.recycle();

        View view = LayoutInflater.from(this.context).inflate(R.layout.widget_pack_up, null);
        addView(view);

        contentText = view.findViewById(R.id.packUpText);
        LinearLayout.LayoutParams lp = (LayoutParams) contentText.getLayoutParams();
        lp.width = this.context.getResources().getDimensionPixelOffset(R.dimen.screen_content_width);
        contentText.setLayoutParams(lp);

        toggleText = view.findViewById(R.id.packUpToggle);

        toggleText.setOnClickListener(new PackUpClickListener(this));

        setContent(text, true);
    }

    @SuppressLint("SetTextI18n")
    private void setClose(boolean close) {
        if (close) {
            // 57 characters plus "..." make a 60-character preview; setContent calls this only for
            // text longer than 60, so substring never runs past the end.
            contentText.setText(text.substring(0, 57) + "...");
            toggleText.setText("全部");
        } else {
            contentText.setText(text);
            toggleText.setText("收起");
        }
    }

    @SuppressLint("SetTextI18n")
    public void setContent(String text, boolean close) {
        this.text = text;

        // Null text or text of 60 characters or fewer is shown whole with the toggle hidden, and
        // the close flag is ignored.
        if (text != null && text.length() > 60) {
            setClose(close);

            toggleText.setVisibility(VISIBLE);
        } else {
            contentText.setText(text);
            toggleText.setVisibility(GONE);
        }
    }

    public interface OnPackUpListener {
    }

    public void setOptionListener(OnPackUpListener optionListener) {
        this.optionListener = optionListener;
    }
}

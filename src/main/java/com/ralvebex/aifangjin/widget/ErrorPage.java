package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Empty-state page with a "暂无数据" text, shown over a list that has nothing to show. */
public class ErrorPage extends FrameLayout {
    public TextView textView;

    public ErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setText("暂无数据");
        textView.setTextColor(Color.GRAY);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showEmpty(boolean empty) {
        setVisibility(empty ? VISIBLE : GONE);
    }
}

/*
 * A labelled picker row whose title and hint come from XML attributes. setValue shows a chosen
 * value in the message view and switches the arrow between its filled and empty images. getValue
 * reads the text back, so an empty string means nothing has been chosen.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvebex.aifangjin.R;

public class ISelectMenu extends LinearLayout {

    public TextView titleView, messageView;
    public ImageView arrowView;

    public String titleText, hintText;

    public ISelectMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_select_menu, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ISelectMenu);
        // Index 1 is the title and index 0 the hint, the same order IRadioMenu uses.
        titleText = typedArray.getString(1);
        hintText = typedArray.getString(0);
        typedArray.recycle();

        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        arrowView = findViewById(R.id.arrow);

        titleView.setText(titleText);
        // The hint stays visible only while the message text is empty.
        messageView.setHint(hintText);
    }

    public String getValue() {
        return messageView.getText().toString();
    }

    public void setValue(String value) {
        // Null and empty both clear the text and show the empty arrow, which lets the hint
        // reappear.
        if (!TextUtils.isEmpty(value)) {
            arrowView.setImageResource(R.mipmap.select_menu_arrow_filled);
            messageView.setText(value);
        } else {
            arrowView.setImageResource(R.mipmap.select_menu_arrow_empty);
            messageView.setText("");
        }
    }

}

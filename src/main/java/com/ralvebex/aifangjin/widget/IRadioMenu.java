/*
 * A two-option radio row built from a layout whose option containers each hold an icon at child 0
 * and a label at child 1. The constructor reads a title and a comma-separated menu string from XML
 * attributes, labels the options, selects the first one, and wires each container's click to
 * setSelect with index 0 or 1. setSelect stores the index in selectIndex, which getSelect returns,
 * and repaints both options so that one shows the checked icon and main color and the other the
 * unchecked icon and dark text.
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

public class IRadioMenu extends LinearLayout {

    public LinearLayout option1Layout, option2Layout;

    public String titleText, menuText;
    public int selectIndex;

    public TextView titleView;

    public IRadioMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_radio_menu, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IRadioMenu);
        // Styleable index 1 holds the title and index 0 the menu string, so the order of these two
        // reads decides which attribute lands where.
        titleText = typedArray.getString(1);
        menuText = typedArray.getString(0);
        typedArray.recycle();

        option1Layout = findViewById(R.id.option1);
        option2Layout = findViewById(R.id.option2);
        titleView = findViewById(R.id.title);

        setTitle(titleText);
        setMenu(menuText);

        // Selecting index 0 makes the first option the default, so getSelect returns 0 on a fresh
        // view before any click.
        setSelect(0);

        option1Layout.setOnClickListener(v -> setSelect(0));
        option2Layout.setOnClickListener(v -> setSelect(1));
    }

    private void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setText("");
        } else {
            titleView.setText(title);
        }
    }

    // Menu text is "first,second"; each part labels one option
    private void setMenu(String menu) {
        // Null or empty text leaves the labels from the layout. A single item such as "Yes" splits
        // to length 1 and changes nothing, and items past the second are ignored, so "A,B,C"
        // labels only A and B.
        if (!TextUtils.isEmpty(menu)) {
            String[] items = menu.split(",");
            if (items.length > 1) {
                TextView option1TextView = (TextView) option1Layout.getChildAt(1);
                TextView option2TextView = (TextView) option2Layout.getChildAt(1);
                option1TextView.setText(items[0]);
                option2TextView.setText(items[1]);
            }
        }
    }

    public int getSelect() {
        return selectIndex;
    }

    public void setSelect(int index) {
        selectIndex = index;
        // Any index other than 0 takes the else branch, so setSelect(5) checks the second option
        // while selectIndex still stores 5.
        if (selectIndex == 0) {
            ImageView imageView1 = (ImageView) option1Layout.getChildAt(0);
            TextView textView1 = (TextView) option1Layout.getChildAt(1);
            imageView1.setImageResource(R.mipmap.radio_checked);
            textView1.setTextColor(getResources().getColor(R.color.color_main));

            ImageView imageView2 = (ImageView) option2Layout.getChildAt(0);
            TextView textView2 = (TextView) option2Layout.getChildAt(1);
            imageView2.setImageResource(R.mipmap.radio_unchecked);
            textView2.setTextColor(getResources().getColor(R.color.color_text_dark));
        } else {
            ImageView imageView1 = (ImageView) option2Layout.getChildAt(0);
            TextView textView1 = (TextView) option2Layout.getChildAt(1);
            imageView1.setImageResource(R.mipmap.radio_checked);
            textView1.setTextColor(getResources().getColor(R.color.color_main));

            ImageView imageView2 = (ImageView) option1Layout.getChildAt(0);
            TextView textView2 = (TextView) option1Layout.getChildAt(1);
            imageView2.setImageResource(R.mipmap.radio_unchecked);
            textView2.setTextColor(getResources().getColor(R.color.color_text_dark));
        }
    }

}

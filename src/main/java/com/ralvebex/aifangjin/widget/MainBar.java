/*
 * A bottom navigation bar whose tab children each hold an icon at child 0 and a label at child 1,
 * with slot 2 acting as a send button. A click on any slot calls setSelect with its index.
 * setSelect asks the activity held by a MainBarListener to show that fragment and then, except for
 * slot 2, repaints every other slot. The selected slot gets its selected icon and main color, and
 * the rest get their normal icon and gray text. setSendImage swaps the send image.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.handler.MainBarListener;

import com.ralvebex.aifangjin.R;

public class MainBar extends LinearLayout {

    public interface OnOptionListener {
    }

    public ImageView sendImage;

    public LinearLayout tabLayout;

    public OnOptionListener optionListener;

    public MainBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_main_bar, this);
        sendImage = findViewById(R.id.send);
        tabLayout = findViewById(R.id.tabLayout);

        // No listener can be set yet, so startup only paints slot 0 as selected and does not call
        // showFragment.
        setSelect(0);

        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // A per-iteration copy gives each lambda its own slot index; capturing i directly
            // would not compile.
            int position = i;
            tabLayout.getChildAt(i).setOnClickListener(v -> setSelect(position));
        }
    }

    private void setSelect(int position) {
        // The listener is cast to MainBarListener, so one of another type makes the next click
        // throw ClassCastException.
        if (optionListener != null) {
            ((MainBarListener) optionListener).activity.showFragment(position);
        }
        // The middle tab is the send button and keeps its look
        if (position == 2) {
            return;
        }
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Slot 2 is skipped, so its children need not be an icon and a label.
            if (i == 2) {
                continue;
            }
            LinearLayout layout = (LinearLayout) tabLayout.getChildAt(i);
            ImageView iconImage = (ImageView) layout.getChildAt(0);
            TextView nameText = (TextView) layout.getChildAt(1);
            // The switch sets icons for slots 0, 1, 3 and 4; any higher slot keeps its icon and
            // only its text color changes.
            if (i == position) {
                switch (i) {
                    case 0:
                        iconImage.setImageResource(R.mipmap.mainbar_tab0_selected);
                        break;
                    case 1:
                        iconImage.setImageResource(R.mipmap.mainbar_tab1_selected);
                        break;
                    case 3:
                        iconImage.setImageResource(R.mipmap.mainbar_tab3_selected);
                        break;
                    case 4:
                        iconImage.setImageResource(R.mipmap.mainbar_tab4_selected);
                        break;
                }
                nameText.setTextColor(getResources().getColor(R.color.color_main));
            } else {
                switch (i) {
                    case 0:
                        iconImage.setImageResource(R.mipmap.mainbar_tab0_normal);
                        break;
                    case 1:
                        iconImage.setImageResource(R.mipmap.mainbar_tab1_normal);
                        break;
                    case 3:
                        iconImage.setImageResource(R.mipmap.mainbar_tab3_normal);
                        break;
                    case 4:
                        iconImage.setImageResource(R.mipmap.mainbar_tab4_normal);
                        break;
                }
                nameText.setTextColor(getResources().getColor(R.color.color_text_gray));
            }
        }
    }

    public void setOptionListener(OnOptionListener listener) {
        optionListener = listener;
    }

    public void setSendImage(int resId) {
        // Guards against a layout without the send view, where findViewById returned null.
        if (sendImage != null) {
            sendImage.setImageResource(resId);
        }
    }

}

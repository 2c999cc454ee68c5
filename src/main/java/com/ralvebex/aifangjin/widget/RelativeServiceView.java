/*
 * Lays out a horizontal row of small feature labels taken from a semicolon-separated string, with
 * a thin coloured divider between neighbouring labels. Each setFeatures call appends to the
 * children already in the row rather than replacing them.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import com.ralvebex.aifangjin.R;

public class RelativeServiceView extends LinearLayout {

    public Context context;

    public RelativeServiceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setFeatures(String featureString) {
        // String.split drops trailing empty pieces, so "A;B;" gives two labels, while "A;B;C"
        // yields A, divider, B, divider, C, which is five children.
        List<String> features = Arrays.asList(featureString.split(";"));
        for (int i = 0; i < features.size(); i++) {
            // Skipping index 0 means dividers sit only between labels, never before the first.
            if (i != 0) {
                View view = new View(context);
                view.setBackgroundColor(context.getResources().getColor(R.color.color_service_feature));
                addView(view);

                // A view created in code gets layout params only once it is added to this
                // LinearLayout, so addView has to come before these are read and resized.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = context.getResources().getDimensionPixelOffset(R.dimen.service_feature_width);
                layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.service_feature_height);
                layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.service_feature_margin);
                layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.service_feature_margin);
                view.setLayoutParams(layoutParams);
            }

            TextView textView = new TextView(context);
            textView.setText(features.get(i));
            // This overload of setTextSize takes scaled pixels (sp).
            textView.setTextSize(11);
            textView.setTextColor(context.getResources().getColor(R.color.color_service_feature));
            addView(textView);
        }
    }
}

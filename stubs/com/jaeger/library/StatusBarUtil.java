// Stand-in for StatusBarUtil: a transparent status bar with a translucent black bar over the content.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Unlike StatusBarUtil, which adds its translucent bar inside the android.R.id.content view, this
 * stub adds the bar straight to the decor view.
 */
public class StatusBarUtil {
    public static final int FAKE_TRANSLUCENT_VIEW_ID = View.generateViewId();

    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        int height = getStatusBarHeight(activity);
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View bar = decor.findViewById(FAKE_TRANSLUCENT_VIEW_ID);
        if (bar == null) {
            bar = new View(activity);
            bar.setId(FAKE_TRANSLUCENT_VIEW_ID);
            decor.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        bar.setVisibility(View.VISIBLE);
        bar.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getTag(FAKE_TRANSLUCENT_VIEW_ID) == null
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams()).topMargin += height;
            needOffsetView.setTag(FAKE_TRANSLUCENT_VIEW_ID, true);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}

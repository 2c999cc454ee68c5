/*
 * Abstract base for the loading header and footers. Every height and the ending animation time
 * come back as 0, and the ending-animation start and end hooks do nothing. The remaining
 * DragHandler methods, such as getView and the animation hooks, are left for each subclass to
 * implement.
 */
package app.springview.indicator;

import android.view.View;

import com.ralvebex.aifangjin.springview.widget.SpringView;

/**
 * Zero or no-op defaults for the SpringView.DragHandler methods, so subclasses override only what they
 * need.
 */
public abstract class SpringViewDefaults implements SpringView.DragHandler {
    @Override
    public int getEndingAnimTime() {
        return 0;
    }

    @Override
    public int getDragLimitHeight(View headerView) {
        return 0;
    }

    @Override
    public int getDragMaxHeight(View headerView) {
        return 0;
    }

    @Override
    public void onEndingAnimStart() {
    }

    @Override
    public int getDragSpringHeight(View footerView) {
        return 0;
    }

    @Override
    public void onEndingAnimEnd() {
    }

    @Override
    public int getEndingAnimHeight(View footerView) {
        return 0;
    }
}

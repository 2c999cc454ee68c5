package app.springview.indicator;

import android.view.View;

import com.ralvebex.aifangjin.springview.widget.SpringView;

/**
 * Zero or no-op defaults for the SpringView.c_2 methods, so subclasses override only what they
 * need.
 */
public abstract class SpringViewDefaults implements SpringView.c_2 {
    @Override
    public int a() {
        return 0;
    }

    @Override
    public int b(View headerView) {
        return 0;
    }

    @Override
    public int d(View headerView) {
        return 0;
    }

    @Override
    public void e() {
    }

    @Override
    public int g(View footerView) {
        return 0;
    }

    @Override
    public void i() {
    }

    @Override
    public int k(View footerView) {
        return 0;
    }
}

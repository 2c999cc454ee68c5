/*
 * Option listener for the main bar that keeps the main activity it was constructed with.
 */
package app.main.handler;

import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.widget.MainBar;

public final class MainBarListener implements MainBar.OnOptionListener {
    public final MainActivity activity;

    public MainBarListener(MainActivity activity) {
        this.activity = activity;
    }
}

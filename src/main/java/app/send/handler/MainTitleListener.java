/*
 * Keeps the send activity for the title bar's back callback; it overrides no methods, so it adds
 * no behavior here.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;
import com.ralvebex.aifangjin.widget.IMainTitle;

/** 标题栏回调 */
public final class MainTitleListener implements IMainTitle.BackListener {
    public final SendActivity activity;

    public MainTitleListener(SendActivity activity) {
        this.activity = activity;
    }
}

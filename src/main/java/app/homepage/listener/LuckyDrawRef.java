/*
 * Wraps a LuckyDrawActivity as a LuckyDrawView and keeps it in a final field.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import app.homepage.callback.LuckyDrawView;

public class LuckyDrawRef implements LuckyDrawView {
    public final LuckyDrawActivity activity;

    public LuckyDrawRef(LuckyDrawActivity activity) {
        this.activity = activity;
    }
}

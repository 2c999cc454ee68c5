/*
 * Binds the lucky-draw activity to the fragment view callback interface, keeping only a final
 * reference to that activity.
 */
package app.homepage.listener;

import app.homepage.callback.FragmentView;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

public class LuckyDrawListener implements FragmentView {
    public final LuckyDrawActivity activity;

    public LuckyDrawListener(LuckyDrawActivity luckyDrawActivity) {
        this.activity = luckyDrawActivity;
    }
}

/*
 * Binds the lucky-draw activity as the share-menu callback of the share menu adapter, storing only
 * a final reference to that activity.
 */
package app.homepage.listener;

import app.home.adapter.ShareMenuAdapter;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

public class LuckyDrawCallbackListener implements ShareMenuAdapter.ShareMenuCallback {
    public final LuckyDrawActivity activity;

    public LuckyDrawCallbackListener(LuckyDrawActivity luckyDrawActivity) {
        this.activity = luckyDrawActivity;
    }
}

/*
 * When the popup on the good-properties screen closes, this sets the activity's emptyImage back to
 * the locking background drawable.
 */
package app.homepage.listener;

import android.widget.PopupWindow;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;

public class GoodPropertiesDismissListener implements PopupWindow.OnDismissListener {
    public final GoodPropertiesActivity activity;

    public GoodPropertiesDismissListener(GoodPropertiesActivity goodPropertiesActivity) {
        this.activity = goodPropertiesActivity;
    }

    @Override 
    public void onDismiss() {
        // This runs on every dismiss, however the popup was closed.
        activity.emptyImage.setImageResource(R.drawable.img_bg_locking);
    }
}

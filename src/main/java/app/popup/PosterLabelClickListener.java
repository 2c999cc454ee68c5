/*
 * Handles a tap on a navigation label. If a callback is set, it passes that callback's activity
 * and the tapped index to AcquisitionPostersActivity.selectNavigation. The popup is then dismissed
 * either way.
 */
package app.popup;

import android.widget.TextView;

import com.ralvebex.aifangjin.ui.homepage.activity.AcquisitionPostersActivity;
import com.ralvebex.aifangjin.widget.MyLabelsView;

import app.homepage.listener.PosterPopupCallback;

public class PosterLabelClickListener implements MyLabelsView.OnLabelClickListener {
    public final PosterNavigationPopup popup;

    public PosterLabelClickListener(PosterNavigationPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onLabelClick(TextView textView, Object obj, int i) {
        PosterNavigationPopup.PosterCallback posterCallback = this.popup.settings.callback;
        if (posterCallback != null) {
            // The callback must actually be a PosterPopupCallback, or this cast throws.
            AcquisitionPostersActivity.selectNavigation(((PosterPopupCallback) posterCallback).activity, i);
        }
        this.popup.dismiss();
    }
}

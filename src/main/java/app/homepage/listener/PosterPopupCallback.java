/*
 * Serves as the PosterNavigationPopup callback, holding the AcquisitionPostersActivity that
 * PosterPopupClickListener passes in when it opens the popup.
 */
package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.AcquisitionPostersActivity;

import app.popup.PosterNavigationPopup;

public class PosterPopupCallback implements PosterNavigationPopup.PosterCallback {
    public final AcquisitionPostersActivity activity;

    public PosterPopupCallback(AcquisitionPostersActivity activity) {
        this.activity = activity;
    }
}

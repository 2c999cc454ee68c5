package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.ui.homepage.activity.AcquisitionPostersActivity;

import app.popup.PosterNavigationPopup;

/**
 * Opens the popup with every poster category; a label tap selects that category.
 */
public final class PosterPopupClickListener implements View.OnClickListener {
    public final AcquisitionPostersActivity activity;

    public PosterPopupClickListener(AcquisitionPostersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap while it shows closes it, as the access-record filter popup does.
        if (activity.pageLoader != null && activity.pageLoader.isShowing()) {
            activity.pageLoader.dismiss();
            return;
        }
        PosterNavigationPopup.PosterSettings settings = new PosterNavigationPopup.PosterSettings();
        settings.callback = new PosterPopupCallback(activity);
        settings.anchorView = activity.rightButton;
        settings.items = activity.allNavigations;
        activity.pageLoader = new PosterNavigationPopup(activity, settings);
    }
}

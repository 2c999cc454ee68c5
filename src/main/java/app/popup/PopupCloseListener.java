/*
 * Click handler for the navigation popup's close view; a click dismisses the held popup, just as
 * cancel does.
 */
package app.popup;

import android.view.View;

public class PopupCloseListener implements View.OnClickListener {
    public final PosterNavigationPopup popup;

    public PopupCloseListener(PosterNavigationPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}

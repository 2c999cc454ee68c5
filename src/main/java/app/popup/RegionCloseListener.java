/*
 * Click handler for the region popup's close view; a click dismisses the popup and leaves the
 * selection unchanged.
 */
package app.popup;

import android.view.View;

public class RegionCloseListener implements View.OnClickListener {
    public final RegionPopup popup;

    public RegionCloseListener(RegionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}

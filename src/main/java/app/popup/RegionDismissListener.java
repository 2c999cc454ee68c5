/*
 * Registered on the region popup after it is shown; onDismiss does nothing.
 */
package app.popup;

import android.widget.PopupWindow;

public class RegionDismissListener implements PopupWindow.OnDismissListener {

    public RegionDismissListener(RegionPopup popup) {
    }

    @Override
    public void onDismiss() {
    }
}

/*
 * Handles a tap on the region popup's top row. It sets selection type 0 with id 0 and refreshes so
 * the row's check shows. It then reports type, id and a fixed label string to the callback, if one
 * is set, and dismisses the popup.
 */
package app.popup;

import android.view.View;

import app.homepage.listener.GoodPropertiesRegionListener;

public class PublishedClickListener implements View.OnClickListener {
    public final RegionPopup popup;

    public PublishedClickListener(RegionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        RegionPopup.RegionSettings regionSettings = popup.settings;
        regionSettings.selectedType = 0;
        regionSettings.selectedId = 0;
        popup.refreshSelection();
        RegionPopup.RegionCallback regionCallback = popup.settings.callback;
        if (regionCallback != null) {
            ((GoodPropertiesRegionListener) regionCallback).onSelectionChanged(popup.settings.selectedType, popup.settings.selectedId, "我发布的");
        }
        popup.dismiss();
    }
}

/*
 * Turns a label tap into a region selection. It writes the mode and id into the popup's shared
 * settings, refreshes the highlight, reports both with a display name, and dismisses the popup.
 */
package app.popup;

import android.widget.TextView;

import com.ralvebex.aifangjin.widget.MyLabelsView;

import app.homepage.listener.GoodPropertiesRegionListener;

public class RegionLabelClickListener implements MyLabelsView.OnLabelClickListener {
    public final RegionPopup popup;

    public RegionLabelClickListener(RegionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onLabelClick(TextView textView, Object obj, int i) {
        // The first label means all regions: mode 1 with id 0 and a fixed label string. Any other
        // index i gives mode 2 with the Id and Name of regions.get(i). For example, tapping index
        // 3 whose region has Id 27 reports (2, 27, that region's Name).
        if (i == 0) {
            RegionPopup.RegionSettings regionSettings = popup.settings;
            regionSettings.selectedType = 1;
            regionSettings.selectedId = 0;
            popup.refreshSelection();
            RegionPopup.RegionCallback regionCallback = popup.settings.callback;
            if (regionCallback != null) {
                ((GoodPropertiesRegionListener) regionCallback).onSelectionChanged(popup.settings.selectedType, popup.settings.selectedId, "全部");
            }
        } else {
            int position = i;
            RegionPopup.RegionSettings regionSettings2 = popup.settings;
            regionSettings2.selectedType = 2;
            regionSettings2.selectedId = popup.regions.get(position).Id;
            popup.refreshSelection();
            RegionPopup.RegionCallback regionCallback2 = popup.settings.callback;
            if (regionCallback2 != null) {
                ((GoodPropertiesRegionListener) regionCallback2).onSelectionChanged(popup.settings.selectedType, popup.settings.selectedId, popup.regions.get(position).Name);
            }
        }
        popup.dismiss();
    }
}

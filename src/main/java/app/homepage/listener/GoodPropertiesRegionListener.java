/*
 * Applies a region-popup selection to the good-properties screen. It resets paging, stores the
 * mode and region id, asks the presenter for page 0 of the matching list and shows the popup's
 * count text.
 */
package app.homepage.listener;

import app.popup.RegionPopup;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;

public class GoodPropertiesRegionListener implements RegionPopup.RegionCallback {
    public final GoodPropertiesActivity activity;

    public GoodPropertiesRegionListener(GoodPropertiesActivity goodPropertiesActivity) {
        this.activity = goodPropertiesActivity;
    }

    @Override 
    public void onSelectionChanged(int mode, int regionId, String countText) {
        // pageOffset is zeroed to match the page-0 requests below, so paging restarts with the new
        // selection.
        activity.pageOffset = 0;
        activity.listMode = mode;
        activity.regionId = regionId;
        // Modes 0 and 1 ignore regionId, and only mode 2 filters by it. Other modes send no
        // request but still update the fields and text.
        if(mode == 0) {
            activity.regionPresenter.requestGoodsPageOne(0);
        } else if(mode == 1) {
            activity.regionPresenter.requestGoodsPageTwo(0);
        } else if(mode == 2) {
            activity.regionPresenter.requestGoodsByRegion(0, regionId);
        }
        activity.countText.setText(countText);
    }
}

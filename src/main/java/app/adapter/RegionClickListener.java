/*
 * Records the tapped region as selected in RegionAdapter and redraws the list. It then passes the
 * region to the area selection screen and enables that screen's confirm button.
 */
package app.adapter;

import android.view.View;

import com.ralvebex.aifangjin.bean.HousingResourceRegion;
import com.ralvebex.aifangjin.ui.send.AreaSelectActivity;

import app.send.handler.AreaSelectAdapterListener;

public final class RegionClickListener implements View.OnClickListener {
    public final RegionAdapter owner;
    public final int position;
    public final HousingResourceRegion region;

    @Override
    public final void onClick(View view) {
        this.owner.selectedPosition = this.position;
        // A full refresh is used because both the previously selected row and the new one need
        // restyling.
        this.owner.notifyDataSetChanged();
        RegionAdapter.RegionSelectListener listener = this.owner.listener;
        // Without a listener only the highlight changes; when set, the listener must be an
        // AreaSelectAdapterListener.
        if(listener != null) {
            AreaSelectActivity activity = ((AreaSelectAdapterListener)listener).activity;
            activity.region = this.region;
            activity.confirmButton.setIsEnable(true);
        }
    }

    public RegionClickListener(RegionAdapter owner, int position, HousingResourceRegion region) {
        this.owner = owner;
        this.position = position;
        this.region = region;
    }
}

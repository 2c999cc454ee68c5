package app.send.handler;

import com.ralvebex.aifangjin.bean.HousingResourceRegion;
import com.ralvebex.aifangjin.ui.send.AreaSelectActivity;

import app.adapter.RegionAdapter;
import app.callback.ResponseCallback;

import java.util.List;

/*
  区域加载回调
 */
public final class AreaRegionLoadCallback implements ResponseCallback {

    public final AreaSelectActivity activity;

    public AreaRegionLoadCallback(AreaSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionsLoaded(List list) {
        this.activity.springView.finishRefresh();
        // Each load replaces the adapter's whole list. An empty result leaves it empty.
        this.activity.adapter.regions.clear();
        this.activity.adapter.regions.addAll(list);
        this.activity.adapter.notifyDataSetChanged();
        RegionAdapter adapter = this.activity.adapter;
        HousingResourceRegion region = this.activity.region;
        // 选中之前已选的地区
        if (region != null) {
            for (int i = 0; i < adapter.regions.size(); i++) {
                // Regions are matched by Id, not by object. The first match wins and the scan
                // stops there. With no match, selectedPosition is left as it was.
                if (adapter.regions.get(i).Id == region.Id) {
                    adapter.selectedPosition = i;
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}

/*
 * Toggles the region filter popup on GoodPropertiesActivity. A click while the popup is showing
 * dismisses it. Otherwise the click turns the arrow icon up and builds a new RegionPopup, anchored
 * to the filter button, from the activity's regions, listMode and regionId.
 */
package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.RegionsBean;
import com.ralvebex.aifangjin.ui.homepage.activity.GoodPropertiesActivity;

import java.util.ArrayList;
import java.util.List;

import app.popup.RegionPopup;
import app.popup.RegionPopup.RegionSettings;

/**
 * 区域筛选点击：已显示则关闭，否则弹出区域选择
 */
public final class GoodPropertiesRegionClickListener implements View.OnClickListener {
	public final GoodPropertiesActivity activity;
	//构造器
	public GoodPropertiesRegionClickListener(GoodPropertiesActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		// The null check covers the first click, when no popup has been created yet.
		if (activity.regionAdapter != null && activity.regionAdapter.isShowing()) {
			activity.regionAdapter.dismiss();
		} else {
			activity.emptyImage.setImageResource(R.mipmap.icon_arrow_up);
			RegionSettings settings = new RegionPopup.RegionSettings();
			settings.callback = new GoodPropertiesRegionListener(activity);
			List<RegionsBean> regions = activity.regions;
			if (settings.regions == null) {
				settings.regions = new ArrayList<>();
			}
			settings.regions.clear();
			// A leading entry with id 0 is added ahead of the activity's regions. For example,
			// three regions give the popup four items.
			settings.regions.add(new RegionsBean(0, "全部"));
			settings.regions.addAll(regions);
			settings.selectedType = activity.listMode;
			settings.selectedId = activity.regionId;
			settings.anchorView = activity.filterButton;
			// The new popup replaces the reference in regionAdapter, so the next click's isShowing
			// check applies to this popup.
			activity.regionAdapter = new RegionPopup(activity.activity, settings);
			activity.regionAdapter.setOnDismissListener(new GoodPropertiesDismissListener(activity));
		}
	}
}

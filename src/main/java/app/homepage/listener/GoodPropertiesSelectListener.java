package app.homepage.listener;

import com.ralvebex.aifangjin.ui.homepage.activity.HousingCallback;

import app.dialog.ConfirmDialog.ChoiceListener;
import app.homepage.callback.GoodPropertiesCallback;
import app.download.ApiClient;
import b.v.t;

/**
 *  对应单个选项点击确认
 */
public final class GoodPropertiesSelectListener implements ChoiceListener {
	public final HousingCallback parent;
	public final int position;
	//构造器
	public GoodPropertiesSelectListener(HousingCallback parent, int position) {
		this.parent = parent;
		this.position=position;
	}
	//意向房源选择
	@Override
	public final void onChoiceMade(int v) {
		HousingCallback parent = this.parent;
		int position=this.position;
		// Only choice 1 acts, and any other value leaves state untouched.
		if (v == 1) {
			// lastCount is set before the request goes out. position must be a valid index into
			// goodsList, or get() throws.
			parent.activity.lastCount = position;
			GoodPropertiesCallback regionPresenter = parent.activity.regionPresenter;
			int housingId = parent.activity.goodsList.get(position).Id;
			t.request(regionPresenter.api, true, 4, ApiClient.apiService.deleteMyHousing(housingId), regionPresenter);
		}
	}
}

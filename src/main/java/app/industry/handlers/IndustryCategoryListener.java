/*
 * Forwards a choice made in the dropdown category view to the tab bar's onItemSelected, passing
 * the item's id and the item itself.
 */
package app.industry.handlers;

import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.ui.mine.business.IndustryActivity;
import com.ralvebex.aifangjin.widget.NewsCategoryView;

/** Category option listener bound to an IndustryActivity. */
public final class IndustryCategoryListener implements NewsCategoryView.OnCategoryOptionListener {

	public final IndustryActivity activity;

	public IndustryCategoryListener(IndustryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionSelected(ResourceBean item) {
		activity.tabBar.onItemSelected(item.id, item);
	}
}

/*
 * Turns the loaded categories into ResourceBean items and hands them to the activity's two
 * pickers. The full list goes to the dropdown category view and up to twenty go to the tab bar. It
 * then selects the first tab and attaches the dropdown toggle with the full list.
 */
package app.industry.handlers;

import com.ralvebex.aifangjin.bean.InformationCategory;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.ui.mine.business.IndustryActivity;

import app.callback.IndustryCategoriesListener;

import java.util.ArrayList;
import java.util.List;

/** Callback for loaded industry categories. */
public final class IndustryCategoriesCallback implements IndustryCategoriesListener {

	public final IndustryActivity activity;

	public IndustryCategoriesCallback(IndustryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCategoriesLoaded(List categories) {
		IndustryActivity a = activity;
		ArrayList<ResourceBean> allResources = new ArrayList<>();
		for (Object item : categories) {
			// Every element must be an InformationCategory; anything else throws
			// ClassCastException.
			InformationCategory category = (InformationCategory) item;
			allResources.add(new ResourceBean().id(category.Id).name(category.Name));
		}
		a.categoryView.setData(allResources);

		// The tab bar shows at most the first 20 categories
		ArrayList<ResourceBean> first20 = new ArrayList<>();
		for (int i = 0, n = Math.min(categories.size(), 20); i < n; i++) {
			InformationCategory category = (InformationCategory) categories.get(i);
			first20.add(new ResourceBean().id(category.Id).name(category.Name));
		}
		// With no categories the tab bar is left unset and nothing is selected; 25 categories give
		// a dropdown of 25 and a tab bar of 20.
		if (first20.size() > 0) {
			a.tabBar.setList(first20);
			a.tabBar.onItemSelected(first20.get(0).id, first20.get(0));
		}

		a.container.setOnClickListener(new CategoryToggleClickListener(a, allResources));
	}
}

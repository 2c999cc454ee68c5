/*
 * Reacts to a tab selection: it stores the position on the activity, checks that position in the
 * category view, and swaps in a fresh list fragment for the chosen category.
 */
package app.industry.handlers;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.ui.mine.business.IndustryActivity;
import com.ralvebex.aifangjin.widget.ITabBar;

/** Listener for category selection in tab bar. */
public final class CategorySelectListener implements ITabBar.OnTabSelectListener {

	public final IndustryActivity activity;

	public CategorySelectListener(IndustryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, ResourceBean bean) {
		IndustryActivity a = activity;
		// The dropdown toggle reads selectedIndex when it expands.
		a.selectedIndex = position;
		a.categoryView.setCheckId(position);

		IndustryListFragment fragment = new IndustryListFragment(bean);
		a.getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
	}
}

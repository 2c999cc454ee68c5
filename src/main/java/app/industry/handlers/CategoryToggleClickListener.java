/*
 * Toggles the category dropdown when the container is clicked. An expanded view collapses, and a
 * collapsed one is expanded here by setting its state and running a slide-in animation. The
 * activity's selectedIndex, which the tab selection keeps current, decides which category is
 * checked.
 */
package app.industry.handlers;

import android.animation.ObjectAnimator;
import android.view.View;

import com.ralvebex.aifangjin.ui.mine.business.IndustryActivity;
import com.ralvebex.aifangjin.widget.NewsCategoryView;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/** Click handler for category container to toggle dropdown. */
public final class CategoryToggleClickListener implements View.OnClickListener {

	public final IndustryActivity activity;
	public final List categories;

	public CategoryToggleClickListener(IndustryActivity activity, List categories) {
		this.activity = activity;
		this.categories = categories;
	}

	@Override
	public void onClick(View v) {
		IndustryActivity a = activity;
		List b = categories;
		// With no categories there is nothing to show, so the click is ignored.
		if (b.size() == 0) return;
		NewsCategoryView categoryView = a.categoryView;
		boolean expanded = categoryView.expanded;
		if (expanded) {
			categoryView.collapse();
		} else {
			int selectedIndex = a.selectedIndex;
			if (!expanded) {
				// Expand: mark the selected category and slide the content in from above
				categoryView.checkId = selectedIndex;
				TagAdapter tagAdapter = categoryView.adapter;
				if (tagAdapter != null) {
					// Redrawing the tags lets the newly set checkId show as the checked item.
					tagAdapter.notifyDataChanged();
				}
				categoryView.expanded = true;
				categoryView.setVisibility(View.VISIBLE);
				// The content starts slideDistance above its resting place and moves down to 0; a
				// distance of 300, for example, animates translationY from -300 to 0.
				ObjectAnimator animator = ObjectAnimator.ofFloat(categoryView.contentLayout, View.TRANSLATION_Y, new float[]{-categoryView.slideDistance, 0.0F});
				animator.setDuration(categoryView.animDuration);
				animator.start();
			}
		}
	}
}

/*
 * Handles a tag tap in the category flow layout by collapsing the view and then reporting the
 * tapped entry.
 */
package app.widget.listener;

import android.view.View;

import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.widget.NewsCategoryView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Holds the view and its tag items for TagFlowLayout.OnTagClickListener.
 */
public final class NewsCategoryTagListener implements TagFlowLayout.OnTagClickListener {

    public final NewsCategoryView view;

    public final List items;

    public NewsCategoryTagListener(NewsCategoryView view, List items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public boolean onTagClick(View tag, int position, FlowLayout parent) {
        view.collapse();
        if (view.optionListener != null) {
            // position indexes items directly, so items must be in the same order as the shown
            // tags, and each entry must be a ResourceBean.
            view.optionListener.onOptionSelected((ResourceBean) items.get(position));
        }
        // True marks the tap as handled by this listener.
        return true;
    }
}

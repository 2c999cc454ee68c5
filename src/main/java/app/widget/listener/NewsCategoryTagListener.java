package app.widget.listener;

import com.ralvebex.aifangjin.widget.NewsCategoryView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Holds the view and its tag items for TagFlowLayout.c_2, with no overrides.
 */
public final class NewsCategoryTagListener implements TagFlowLayout.c_2 {

    public final NewsCategoryView view;

    public final List items;

    public NewsCategoryTagListener(NewsCategoryView view, List items) {
        this.view = view;
        this.items = items;
    }
}

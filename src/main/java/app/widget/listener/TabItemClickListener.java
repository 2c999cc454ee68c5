/*
 * Reports a tap on a tab item to the TabAdapter's listener as the resource's id plus the resource
 * itself; when no listener is set, the tap is ignored.
 */
package app.widget.listener;

import android.view.View;

import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.widget.ITabBar;

public final class TabItemClickListener implements View.OnClickListener {

    public final ITabBar.TabAdapter tabItem;

    public final ResourceBean resource;

    public TabItemClickListener(ITabBar.TabAdapter tabItem, ResourceBean resource) {
        this.tabItem = tabItem;
        this.resource = resource;
    }

    @Override
    public void onClick(View view) {
        if (tabItem.listener != null) {
            tabItem.listener.onItemSelected(resource.id, resource);
        }
    }
}

/*
 * Swaps the category list on each tab selection. It builds a new ServiceCategoryFragment for the
 * chosen item and replaces the container's content; the index is unused. Each call makes a fresh
 * fragment, so its list loads from offset 0.
 */
package app.service.listener;

import androidx.fragment.app.FragmentActivity;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.ResourceBean;
import com.ralvebex.aifangjin.ui.service.ServiceCategoryActivity;
import com.ralvebex.aifangjin.widget.ITabBar;

/** 服务分类Tab切换回调 */
public final class ServiceTabListener implements ITabBar.OnTabSelectListener {
    public final ServiceCategoryActivity activity;

    public ServiceTabListener(ServiceCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, ResourceBean item) {
        FragmentActivity host = activity;
        ServiceCategoryFragment fragment = new ServiceCategoryFragment(item);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.service_fragment_container, fragment).commit();
    }
}

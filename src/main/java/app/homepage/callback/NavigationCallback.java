package app.homepage.callback;

import app.download.ResultCallback;
import app.homepage.listener.AcquisitionPostersRef;

import com.ralvebex.aifangjin.bean.AcquisitionPostersNavigationBean;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.List;

public final class NavigationCallback implements ResultCallback {
    public final NavigationView view;

    public NavigationCallback(NavigationView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            List list = (List) bean.Result;
            AcquisitionPostersRef ref = (AcquisitionPostersRef) view;
            // A null or empty list changes nothing, including navId and the poster load.
            if (list != null && list.size() > 0) {
                // 默认选中第一个分类
                ((AcquisitionPostersNavigationBean) list.get(0)).isChoose = true;
                ref.activity.navId = ((AcquisitionPostersNavigationBean) list.get(0)).Id;
                ref.activity.navigations.clear();
                // allNavigations keeps the full list while navigations shows at most 20.
                // With 35 categories, 20 are shown and 35 are kept.
                ref.activity.allNavigations = list;
                // 最多显示前 20 个分类
                if (list.size() > 20) {
                    for (int index = 0; index < 20; index++) {
                        ((List) ref.activity.navigations).add(list.get(index));
                    }
                } else {
                    ref.activity.navigations.addAll(list);
                }
                ref.activity.navAdapter.notifyDataSetChanged();
                // Posters load after navId is set, so the request uses the first category.
                ref.activity.loadPosters();
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

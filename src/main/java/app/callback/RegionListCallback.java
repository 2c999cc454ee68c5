/*
 * Delivers the region list from a ResultBean to the area region loader, always non-null: the
 * server's list on Err 0, empty otherwise.
 */
package app.callback;

import app.download.ResultCallback;
import app.send.handler.AreaRegionLoadCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.ArrayList;
import java.util.List;

public final class RegionListCallback implements ResultCallback {
    /**
     * Typed as ResponseCallback but cast to AreaRegionLoadCallback, which it must be at runtime.
     */
    public final ResponseCallback target;
    public RegionListCallback(ResponseCallback target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        if(resBean.Err == 0 ) {
            // Err 0 with a null Result also gives an empty list.
            List regions = resBean.Result != null ? (List) resBean.Result : new ArrayList();
            ((AreaRegionLoadCallback) target).onRegionsLoaded(regions);
        } else {
            List regions = new ArrayList();
            ((AreaRegionLoadCallback) target).onRegionsLoaded(regions);
        }
    }

    @Override
    public void onFailure(Throwable e, int id) {
        List regions = new ArrayList();
        ((AreaRegionLoadCallback) target).onRegionsLoaded(regions);
    }
}

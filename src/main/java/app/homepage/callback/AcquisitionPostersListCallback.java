/*
 * Forwards a successful poster reply to the view's showPosters as a raw List. A non-zero Err or a
 * failure makes no call. Because the cast is raw, element types go unchecked until the view reads
 * them.
 */
package app.homepage.callback;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.List;

/**
 * Fills the activity's poster list page by page.
 */
public final class AcquisitionPostersListCallback implements ResultCallback {
    public final AcquisitionPostersView view;

    public AcquisitionPostersListCallback(AcquisitionPostersView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            view.showPosters((List) bean.Result);
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

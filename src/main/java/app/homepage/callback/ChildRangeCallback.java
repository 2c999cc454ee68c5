package app.homepage.callback;

import android.view.View;

import com.ralvebex.aifangjin.bean.ResVisibleRangeBean;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.bean.VisibleRangeBean;

import app.download.ResultCallback;
import app.homepage.listener.GuestCluesListener;

import java.util.List;

/**
 * 下一级可见范围监听
 */
public final class ChildRangeCallback implements ResultCallback {

    /**
     * The target must be a GuestCluesListener, because onSuccess casts it to that type.
     */
    public final DataScreeningCallback.ScreeningRangeHolder target;

    public ChildRangeCallback(DataScreeningCallback.ScreeningRangeHolder target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object source, int c) {
        ResultBean result = (ResultBean) source;
        if (result.Err == 0) {
            ResVisibleRangeBean range = (ResVisibleRangeBean) result.Result;
            GuestCluesListener listener = (GuestCluesListener) target;
            List<VisibleRangeBean> children = range.Child;
            // A null child list is treated like an empty one, and both hide screenLayout.
            if (children != null && children.size() > 0) {
                listener.activity.screenLayout.setVisibility(View.VISIBLE);
            } else {
                listener.activity.screenLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, int c) {

    }
}

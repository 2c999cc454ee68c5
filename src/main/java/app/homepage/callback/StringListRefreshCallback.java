/*
 * Behaves like StringListCallback on the same listener but casts Result to a raw List. showItems
 * is called only when Err is 0.
 */
package app.homepage.callback;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.List;

public final class StringListRefreshCallback implements ResultCallback {
    public final StringListListener listener;

    public StringListRefreshCallback(StringListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            List items = (List) bean.Result;
            listener.showItems(items);
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

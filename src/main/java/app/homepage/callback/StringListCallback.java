/*
 * Sends a successful string-list reply to showItems; a non-zero Err or a failure makes no call.
 * The unchecked cast to List<String> lets non-string elements through until they are read.
 */
package app.homepage.callback;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.List;

public final class StringListCallback implements ResultCallback {
    public final StringListListener listener;

    public StringListCallback(StringListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            List<String> items = (List<String>) bean.Result;
            listener.showItems(items);
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

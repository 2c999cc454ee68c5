/*
 * Hands a successful access-records reply to showRecords. AccessRecordsAppendCallback sends the
 * same list type to appendRecords instead. A non-zero Err and failures make no call, and the list
 * cast is unchecked.
 */
package app.homepage.callback;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.AccessRecordsBean;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.List;

public final class ShowRecordsCallback implements ResultCallback {
    public final AccessRecordsListener listener;

    public ShowRecordsCallback(AccessRecordsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            List<AccessRecordsBean> records = (List<AccessRecordsBean>) bean.Result;
            listener.showRecords(records);
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }


}

/*
 * Passes a successful page of access records to the listener's appendRecords. A reply with a
 * non-zero Err, or any onFailure, makes no call. The cast to List<AccessRecordsBean> is unchecked,
 * so the element type is only checked when an element is read.
 */
package app.homepage.callback;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.AccessRecordsBean;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.List;

public final class AccessRecordsAppendCallback implements ResultCallback {
    public final AccessRecordsListener listener;

    public AccessRecordsAppendCallback(AccessRecordsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            List<AccessRecordsBean> records = (List<AccessRecordsBean>) bean.Result;
            listener.appendRecords(records);
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

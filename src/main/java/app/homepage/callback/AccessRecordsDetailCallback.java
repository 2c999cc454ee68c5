/*
 * Hands the head detail of an access record to showDetail when the reply's Err is 0. Any other
 * Err, and every onFailure, ends without a call. A null Result reaches showDetail as null, because
 * casting null does not throw.
 */
package app.homepage.callback;

import app.download.ResultCallback;

import com.ralvebex.aifangjin.bean.AccessRecordsHeadDetailBean;
import com.ralvebex.aifangjin.bean.ResultBean;

public final class AccessRecordsDetailCallback implements ResultCallback {
    public final AccessRecordsDetailListener listener;

    public AccessRecordsDetailCallback(AccessRecordsDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result, int type) {
        ResultBean bean = (ResultBean) result;

        if (bean.Err == 0) {
            AccessRecordsHeadDetailBean data = (AccessRecordsHeadDetailBean) bean.Result;
            listener.showDetail(data);
        }
    }

    @Override
    public void onFailure(Throwable throwable, int type) {
    }

}

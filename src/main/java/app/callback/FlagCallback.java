/*
 * Reports a publish outcome to the publish handler as the ResultBean's Err code, or -1 on failure,
 * and echoes back the flag fixed at construction.
 */
package app.callback;

import app.download.ResultCallback;
import app.send.handler.PublishResultCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

public final class FlagCallback implements ResultCallback {
    /**
     * Must be a PublishResultCallback at runtime.
     */
    public final FlagListener target;
    /**
     * A caller-chosen value that is echoed unchanged with every result.
     */
    public final boolean flag;

    public FlagCallback(FlagListener target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object response, int id) {
        ResultBean resBean = (ResultBean) response;
        ((PublishResultCallback) target).onPublished(resBean.Err, flag);
    }

    @Override
    public void onFailure(Throwable e, int id) {
        ((PublishResultCallback) target).onPublished(-1, flag);
    }
}

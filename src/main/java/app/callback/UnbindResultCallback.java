/*
 * Turns a download ResultCallback into an unbind result: success forwards the response's Err code
 * and failure forwards -1, so the target receives one integer per outcome.
 */
package app.callback;

import app.mine.setting.handler.WechatUnbindCallback;
import com.ralvebex.aifangjin.bean.ResultBean;

public final class UnbindResultCallback implements app.download.ResultCallback{
    public final DetailListener target;

    public UnbindResultCallback(DetailListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object respon, int id) {
        // The response must be a ResultBean and the target must also implement the unbind callback
        // type, otherwise these casts throw ClassCastException; the id argument is ignored.
        ResultBean rsp=(ResultBean)respon;
        ((WechatUnbindCallback)target).onUnbindResult(rsp.Err);
    }


    @Override
    public void onFailure(Throwable throwable, int id) {
        ((WechatUnbindCallback)target).onUnbindResult(-1);
    }
}

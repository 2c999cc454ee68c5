/*
 * Forwards a lucky draw result to its listener: on Err 0 it casts the result to LuckyDrawBean and
 * calls showLuckyDraw. Other error codes and failures are dropped without calling the listener.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.LuckyDrawBean;
import com.ralvebex.aifangjin.bean.ResultBean;

import app.download.ResultCallback;

/**
 * 抽奖监听
 */
public final class LuckyDrawCallback implements ResultCallback {

    public final LuckyDrawListener target;

    public LuckyDrawCallback(LuckyDrawListener target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object source, int c) {
        ResultBean result = (ResultBean) source;
        if (result.Err == 0) {
            target.showLuckyDraw((LuckyDrawBean) result.Result);
        }
    }

    @Override
    public void onFailure(Throwable e, int c) {

    }
}

/*
 * Adapts an RxJava request stream to a ResultCallback. When asked, it shows the activity's loading
 * indicator from subscription until an item or error arrives. The tag is passed back unchanged, so
 * one callback can tell several requests apart.
 */
package app.download;

import app.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class RequestObserver implements Observer<Object> {
    public final boolean showLoading;
    public final BaseActivity view;
    public final ResultCallback callback;
    public final int tag;

    public RequestObserver(boolean showLoading, BaseActivity view, ResultCallback callback, int tag) {
        this.showLoading = showLoading;
        this.view = view;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Loading is shown only when requested and an activity was given. A null view or null
        // callback is skipped in every method.
        if (showLoading) {
            BaseActivity view = this.view;
            if (view != null) {
                view.showLoading();
            }
        }
    }

    @Override
    public void onNext(Object o) {
        if (showLoading) {
            BaseActivity view = this.view;
            if (view != null) {
                view.dismissLoading();
            }
        }
        ResultCallback callback = this.callback;
        if (callback != null) {
            // Items arrive as plain Object, so the callback must cast the result to the type it
            // expects.
            callback.onSuccess(o, tag);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showLoading) {
            BaseActivity view = this.view;
            if (view != null) {
                view.dismissLoading();
            }
        }
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onFailure(e, tag);
        }
    }

    @Override
    public void onComplete() {
    }
}

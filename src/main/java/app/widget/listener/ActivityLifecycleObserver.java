/*
 * Lifecycle observer contract: androidx maps each annotated method to the owner's ON_RESUME,
 * ON_STOP or ON_DESTROY event, so implementers are called without handling events themselves.
 */
package app.widget.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public interface ActivityLifecycleObserver extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onActivityResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onActivityStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onActivityDestroy();
}

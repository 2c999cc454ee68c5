package app.widget.listener;

/**
 * Each method is bound by annotation to the lifecycle event it names.
 */
public interface ActivityLifecycleObserver extends b.o.f_2 {

    @b.o.n(b.o.d_2.a_2.ON_RESUME)
    void onActivityResume();

    @b.o.n(b.o.d_2.a_2.ON_STOP)
    void onActivityStop();

    @b.o.n(b.o.d_2.a_2.ON_DESTROY)
    void onActivityDestroy();
}

/*
 * Receives a loaded InformationBean, or null when the load failed.
 */
package app.callback;

import com.ralvebex.aifangjin.bean.InformationBean;

public interface InformationListener {
    void onDetailLoaded(InformationBean bean);
}

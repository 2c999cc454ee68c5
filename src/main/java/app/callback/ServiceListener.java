/*
 * Receives a loaded ServiceBean, or null when the load failed.
 */
package app.callback;

import com.ralvebex.aifangjin.bean.ServiceBean;

public interface ServiceListener {
    void onDetailLoaded(ServiceBean bean);
}

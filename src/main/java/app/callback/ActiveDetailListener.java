/*
 * Callback interface through which a loaded ActiveDetailBean is handed to its receiver.
 */
package app.callback;

import com.ralvebex.aifangjin.bean.ActiveDetailBean;

public interface ActiveDetailListener {
    void onDetailLoaded(ActiveDetailBean bean);
}

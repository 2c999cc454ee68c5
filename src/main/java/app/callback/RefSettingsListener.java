/*
 * Callback contract that hands a received RefSettingsBean to whoever implements it.
 */
package app.callback;

import com.ralvebex.aifangjin.bean.RefSettingsBean;

public interface RefSettingsListener {
    public void onSettingsReceived(RefSettingsBean res);
}

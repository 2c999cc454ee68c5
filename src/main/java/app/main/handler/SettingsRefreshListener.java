/*
 * Receives refreshed settings and turns posting on or off in the main activity, storing the flag
 * on the activity and swapping the main bar's send icon between the normal and the gray image.
 */
package app.main.handler;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.RefSettingsBean;
import com.ralvebex.aifangjin.ui.main.MainActivity;

import app.callback.RefSettingsListener;

public final class SettingsRefreshListener implements RefSettingsListener {
    public final MainActivity activity;

    @Override
    public final void onSettingsReceived(RefSettingsBean result) {
        MainActivity activity = this.activity;
        // A null result leaves the current send flag and icon unchanged.
        if (result != null) {
            //enabled 如果为true,改变mainBar 为发表按钮
            activity.sendEnabled = result.DisablePost == 0;
            activity.mainBar.setSendImage(activity.sendEnabled ? R.mipmap.mainbar_publish : R.mipmap.mainbar_publish_gray);
        }
    }

    public SettingsRefreshListener(MainActivity activity) {
        this.activity = activity;
    }
}

package app.homepage.callback;

import com.ralvebex.aifangjin.bean.ProfileBean;

public interface ProfileListener2 {

    /**
     * This is called only with Err 0 results, as ProfileCallback2 forwards nothing else.
     */
    void onProfileLoaded(ProfileBean bean);
}

package app.homepage.callback;

import com.ralvebex.aifangjin.bean.ProfileBean;

public interface ProfileDetailListener {

    /**
     * This is called only with Err 0 results, as ProfileDetailCallback forwards nothing else.
     */
    void onProfileLoaded(ProfileBean bean);
}

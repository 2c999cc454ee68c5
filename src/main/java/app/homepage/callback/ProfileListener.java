/*
 * Receives the ProfileBean that ProfileCallback delivers when Err is 0.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.ProfileBean;

public interface ProfileListener {
    public void showProfile(ProfileBean data);
}

/*
 * Callback for the splash profile request that either moves the splash screen to MainActivity or
 * logs out, based on the Err check below. host must be a SplashActivity, because every path casts
 * it and uses its activity, finish or logout members.
 */
package app.ui.splash.profile;

import android.content.Intent;

import b.v.t;

import com.ralvebex.aifangjin.bean.ProfileBean;
import com.ralvebex.aifangjin.bean.ResultBean;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.ralvebex.aifangjin.ui.splash.SplashActivity;

import app.download.ResultCallback;
import app.base.BaseActivity;

public class ProfileResultCallback implements ResultCallback {
    public BaseActivity activity;
    public SplashHost host;

    public ProfileResultCallback(BaseActivity activity, SplashHost host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onSuccess(Object object, int code) {
        ResultBean resultBean = (ResultBean) object;
        // Only Err 0 hands the profile to t.saveProfile and opens MainActivity. Any other Err, or a failed
        // request, logs out.
        if (resultBean.Err == 0) {
            // Result is cast to ProfileBean, so a response with Err 0 must carry that type.
            final ProfileBean info = (ProfileBean) resultBean.Result;
            t.saveProfile(info);
            SplashActivity splashActivity = (SplashActivity) host;
            // Starts MainActivity, then finishes the splash so it is no longer on top.
            splashActivity.startActivity(new Intent(splashActivity.activity, MainActivity.class));
            splashActivity.finish();
        } else {
            ((SplashActivity) host).logout();
        }
    }

    @Override
    public void onFailure(Throwable throwable, int errno) {
        ((SplashActivity) host).logout();
    }

    /**
     * Declares no members. The casts above require the host passed in to be a SplashActivity.
     */
    public interface SplashHost {

    }
}

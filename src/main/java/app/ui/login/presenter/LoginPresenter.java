/*
 * Sends the sign-in request for both login tabs and turns the server's error code into either a
 * success callback or a toast. login puts the fields in a map, serializes it with Gson, and passes
 * it to CommonUtils.request with this presenter as the ResultCallback, so onSuccess receives the
 * response.
 */
package app.ui.login.presenter;

import app.download.ApiClient;
import app.download.ResultCallback;
import app.base.BaseActivity;
import com.google.gson.Gson;

import app.util.CommonUtils;

import com.ralvebex.aifangjin.bean.LoginBean;
import com.ralvebex.aifangjin.bean.ResultBean;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter implements ResultCallback {
    public BaseActivity activity;

    public LoginSuccessListener listener;


    public LoginPresenter(BaseActivity activity, LoginSuccessListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 登录
     *
     * @param type        0为密码登录,1为短信登录
     */

    public void login(String account, String code, String deviceToken, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("AccountId", account);
        map.put("DeviceToken", deviceToken);
        map.put("DeviceType", "android");
        // The type argument is sent as IsSms (0 for password, 1 for SMS). The code is always sent
        // as Password, whichever login kind is used.
        map.put("IsSms", type);
        map.put("Password", code);
        map.put("Type", "mobile");
        map.put("ZoneCode", "86");


        String s = new Gson().toJson(map);
        CommonUtils.request(activity, true, 0,
                ApiClient.apiService.signIn(ApiClient.toJsonBody(s)),
                this);

    }

    public interface LoginSuccessListener {
        /**
         * 登录成功
         */
        void onLoginSuccess(LoginBean bean);
    }

    @Override
    public void onSuccess(Object result, int requestId) {
        // The casts assume the response is a ResultBean, and that its Result is a LoginBean when
        // Err is 0. Err values other than 0, 2, 3 and 4 produce no feedback at all.
        ResultBean resultBean = (ResultBean) result;
        int err = resultBean.Err;
        if (err == 0) {
            //说明登录成功了
            LoginBean bean = (LoginBean) resultBean.Result;
            listener.onLoginSuccess(bean);

        } else if (err == 2) {
            CommonUtils.toast("此账号不存在");
        } else if (err == 3) {
            CommonUtils.toast("验证码错误");
        } else if (err == 4) {
            CommonUtils.toast("密码错误");
        }
    }

    @Override
    public void onFailure(Throwable exception, int requestId) {

    }


}

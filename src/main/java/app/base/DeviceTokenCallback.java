/*
 * Records the push registration outcome in MyApp.deviceToken: state 1 plus the token on success,
 * state 2 on failure with the token left untouched.
 */
package app.base;

import android.util.Log;

import com.ralvebex.aifangjin.ui.base.MyApp;
import com.umeng.message.IUmengRegisterCallback;

public class DeviceTokenCallback implements IUmengRegisterCallback {

  public DeviceTokenCallback(MyApp app){

  }
  @Override
  public void onSuccess(String token) {
    MyApp.deviceToken.state = 1;
    MyApp.deviceToken.token = token;
    Log.i("deviceToken","onSuccess: "+token);
  }

  @Override
  public void onFailure(String s, String s1) {
    MyApp.deviceToken.state = 2;
  }
}

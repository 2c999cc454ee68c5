/*
 * On every broadcast it receives, registers the app with WeChat through the application's wxApi,
 * using the app id passed in that call.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvebex.aifangjin.ui.base.MyApp;

/**
 * 微信注册监听
 */
public class WxRegisterReceiver extends BroadcastReceiver{
  public final MyApp app;
  public WxRegisterReceiver(MyApp app){
    this.app=app;
  }
  @Override
  public void onReceive(Context context, Intent intent) {
    // 将该app注册到微信
    app.wxApi.registerApp("YOUR_WECHAT_APP_ID");
  }
}

/*
 * Sets up process-wide services when the app starts: Fresco image loading, the vendor push
 * channels, Umeng analytics and push, and the WeChat API together with a receiver for its refresh
 * broadcast. onCreate stores the running instance in a static field, so getAppContext works only
 * after onCreate has run. Push notification taps go through notificationClickHandler. If
 * MainActivity is not alive, the handler records a flag in preferences; otherwise it parses the
 * message and opens H5Activity.
 */
package com.ralvebex.aifangjin.ui.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.ralvebex.aifangjin.bean.DeviceToken;
import com.ralvebex.aifangjin.bean.NotificationBean;
import com.ralvebex.aifangjin.ui.main.H5Activity;
import com.ralvebex.aifangjin.ui.main.MainActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.message.inapp.InAppMessageManager;

import app.base.DeviceTokenCallback;
import app.base.PushMessageHandler;
import app.base.WxRegisterReceiver;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class MyApp extends Application {
	/**
	 * Reads through the static instance, so calling this before onCreate has assigned it throws a
	 * NullPointerException.
	 */
	public static Context getAppContext(){
		return  instance.getApplicationContext();
	}
	public static DeviceToken deviceToken = new DeviceToken();
	/**
	 * Null until onCreate runs; getAppContext depends on it.
	 */
	public static MyApp instance;
	@Override
	public void attachBaseContext(Context base) {
		// The base context must be attached first, because MultiDex.install below reads
		// through it.
		super.attachBaseContext(base);
		/*MultiDex安装*/
		MultiDex.install(this);
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before any SDK is set up, so callbacks those SDKs fire can already reach
		// getAppContext.
		instance = this;
		// Downsampling lets Fresco decode large images at a reduced size instead of at full
		// resolution.
		ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).build();
		//各种初始化
		/*Fresco初始化*/
		Fresco.initialize(this, config);
        /*小米*/
		MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        /*华为*/
		HuaWeiRegister.register(this);
        /*OPPO*/
		OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        /*VIVO*/
		VivoRegister.register(this);
        /*UM*/
		UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
       /*应用内弹窗消息*/
		InAppMessageManager.getInstance(this).setInAppMsgDebugMode(true);
        /*推送*/
		PushAgent pushAgent = PushAgent.getInstance(this);
		// Field initializers run during construction, before onCreate, so notificationClickHandler
		// is already non-null when it is handed over below.
		pushAgent.register(new DeviceTokenCallback(this));
		pushAgent.setMessageHandler(new PushMessageHandler(this));
		pushAgent.setNotificationClickHandler(notificationClickHandler);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		registerReceiver(new WxRegisterReceiver(this), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
	}
	/**
	 * super.launchApp runs first so the app is brought up. The remaining code only decides whether
	 * to navigate straight away.
	 */
	public UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
		@Override
		public void launchApp(Context context, UMessage uMessage) {
			super.launchApp(context, uMessage);
			Log.i("deviceToken", "getNotification: " + uMessage);
			// With no MainActivity alive there is nothing to open a page over, so the tap is only
			// recorded as launchApp = 1.
			if (MainActivity.instance == null) {
				SharedPreferences.Editor edit = getSharedPreferences("launchApp", Context.MODE_PRIVATE).edit();
				edit.putInt("launchApp", 1);
				// commit writes synchronously, so the flag is stored before this handler returns.
				edit.commit();
			} else {
				// The raw message is a JSON object, and Gson maps it onto NotificationBean.
				NotificationBean bean = ((new Gson()).fromJson(uMessage.getRaw().toString(), NotificationBean.class));
				// Nothing opens unless both body and body.url are present. FLAG_ACTIVITY_NEW_TASK
				// is needed because the context here may not be an Activity.
				if (bean != null) {
                    /*页面跳转*/
					if (bean.body!=null&& bean.body.url!=null) 				   startActivity(new Intent(context, H5Activity.class).putExtra("linkUrl", bean.body.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			}
		}
	};
	/**
	 * Null until onCreate creates it.
	 */
	public IWXAPI wxApi ;
}

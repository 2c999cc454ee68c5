package com.ralvebex.aifangjin.ui.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import b.s.a_2;

import com.facebook.drawee.view.SimpleDraweeView;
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

import e.d.g.a.a.e_2;
import e.d.i.e.j_2;
import e.d.i.e.l;
import e.d.i.e.m;
import e.d.i.q.b_2;
import e.d.k.m.c_2;
import e.g.c.i_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * Application entry point. It stores itself in the static instance so getAppContext() can reach
 * the application context from any class.
 */
public class MyApp extends Application {
	/**
	 * Works only after onCreate has set instance. If called earlier, instance is null and this
	 * throws NullPointerException.
	 */
	public static Context getAppContext(){
		return  instance.getApplicationContext();
	}
	public static DeviceToken deviceToken = new DeviceToken();
	public static MyApp instance;
	@Override
	public void attachBaseContext(Context base) {
		// The base context must be attached first, because getApplicationInfo() below reads
		// through it.
		super.attachBaseContext(base);
		/*MultiDex安装*/
		Set<File> installedApks = a_2.a;
		Log.i("MultiDex", "Installing application");
		// When this flag is set, the install is skipped entirely and "install done" is not logged.
		if (a_2.b) {
			Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
		} else {
			try {
				ApplicationInfo applicationInfo;
				try {
					applicationInfo = getApplicationInfo();
				} catch (RuntimeException ex) {
					Log.w("MultiDex",
							"Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
							ex);
					applicationInfo = null;
				}
				if (applicationInfo == null) {
					Log.i("MultiDex",
							"No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
					return;
				}
				a_2.c(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir), "secondary-dexes",
						"", true);
			} catch (Exception ex) {
				// Any other failure stops app start by rethrowing a RuntimeException. Only the
				// message is kept, not the cause.
				Log.e("MultiDex", "MultiDex installation failure", ex);
				throw new RuntimeException(new StringBuilder("MultiDex installation failed (").append(ex.getMessage())
						.append(").").toString());
			}
			Log.i("MultiDex", "install done");
		}
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the rest of setup so that the callbacks created below can already use
		// getAppContext().
		instance = this;
		j_2.a_2 builder = new j_2.a_2(this, null);
		builder.b = true;
		j_2 config = new j_2(builder, null);
		//各种初始化
		/*Fresco初始化*/
		b_2.b();
		// A second pass only logs a warning. The flag stays true either way.
		if (e.d.g.a.a.b_2.b) {
			e.d.d.e.a_2.k(e.d.g.a.a.b_2.class,
					"Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
		} else {
			e.d.g.a.a.b_2.b = true;
		}
		m.a = true;
		if (!e.d.k.m.a_2.b()) {
			b_2.b();
			try {
				// The initializer is looked up by reflection so the app still starts when that
				// class is absent. The catch then uses the fallback loader.
				Class<?> forName = Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer");
				forName.getMethod("init", Context.class).invoke(null, this);
			} catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
				/*没有NativeCodeInitializer类时,改用系统方式加载动态库*/
				e.d.k.m.a_2.a(new c_2());
			} finally {
				b_2.b();
			}
		}
		Context applicationContext = getApplicationContext();
		l.i(config);
		b_2.b();
		SimpleDraweeView.h = e.d.g.a.a.b_2.a = new e_2(applicationContext);
		b_2.b();
		b_2.b();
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
		pushAgent.register(new DeviceTokenCallback(this));
		pushAgent.setMessageHandler(new PushMessageHandler(this));
		pushAgent.setNotificationClickHandler(notificationClickHandler);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		registerReceiver(new WxRegisterReceiver(this), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
	}
	/**
	 * On a notification tap, if MainActivity is not running, only the flag "launchApp"=1 is
	 * stored. Otherwise the raw message is parsed, and H5Activity opens body.url when it is
	 * present.
	 */
	public UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
		@Override
		public void launchApp(Context context, UMessage uMessage) {
			super.launchApp(context, uMessage);
			Log.i("deviceToken", "getNotification: " + uMessage);
			if (MainActivity.instance == null) {
				SharedPreferences.Editor edit = getSharedPreferences("launchApp", Context.MODE_PRIVATE).edit();
				edit.putInt("launchApp", 1);
				// commit() writes synchronously, so the flag is stored before this handler
				// returns.
				edit.commit();
			} else {
				NotificationBean bean = ((new i_2()).b(uMessage.getRaw().toString(), NotificationBean.class));
				// Parsing may give null, or a body with no url. In either case nothing is opened.
				if (bean != null) {
                    /*页面跳转*/
					if (bean.body!=null&& bean.body.url!=null) 				   startActivity(new Intent(context, H5Activity.class).putExtra("linkUrl", bean.body.url));
				}
			}
		}
	};
	public IWXAPI wxApi ;
}

package com.ralvebex.aifangjin.widget;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.camera.core.R;
import androidx.camera.view.PreviewView;

import b.b.a.h_2;
import b.d.b.b1;
import b.d.b.c1;
import b.d.b.g2;
import b.d.b.h1;
import b.d.b.i2.o1.e.c_2;
import b.d.b.i2.o1.e.f_2;
import b.d.b.i2.v0;
import b.d.b.i2.y;
import b.d.b.u0;
import b.d.b.u1;
import b.d.b.z0;
import b.v.t;

import com.ralvebex.aifangjin.ui.base.MyApp;

import app.widget.listener.CameraBindRunnable;
import app.widget.listener.CameraSwitchBackRunnable;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Inflates a PreviewView and binds the camera asynchronously.
 */
@SuppressLint("RestrictedApi")
public class ICameraView extends LinearLayout {

  /**
   * FRONT is 0 and BACK is 1. The value is passed to v0 as it stands.
   */
  public enum CameraFacing {
    FRONT(0),
    BACK(1);
    public int lensFacing;
    CameraFacing (int lensFacing) {
      this.lensFacing = lensFacing;
    }
  }

  public CameraFacing cameraFacing;

  // Context 对象
  public h_2 activity;

  public u1 camera;

  // 相机相关配置
  public h1 imageCapture = null;
  public g2 imageAnalysis = null;
  public u0 cameraSelector = null;

  // 相机预览视图
  public PreviewView previewView;

  // 相机异步线程
  public ExecutorService executor;

  public boolean isPrepared = false;
  public boolean isStarted = false;

  // 相机回调
  public interface CameraCallback {
    void onSuccess();
    void onError(String message);
  }

  // 构造函数
  public ICameraView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The context must be an h_2, or the constructor throws ClassCastException.
    this.activity = (h_2) context;

    LinearLayout.inflate(context, 2131493096, this);

    // 捕获相机预览视图
    this.previewView = (PreviewView) findViewById(2131296668);

    // 初始化单线程异步对象
    this.executor = Executors.newSingleThreadExecutor();

    // 初始化相机
    new Handler().postDelayed(new CameraSwitchBackRunnable(this), 200);
  }

  /**
   * 启动相机
   */
  public void startCamera(CameraFacing cameraFacing) {

    this.cameraFacing = cameraFacing;

    // 尝试控制视图尺寸
    int deviceWidth = t.p1();
    int deviceHeight = t.o1();
    // Stays 0 if the lookup throws, because the exception is swallowed.
    int statusBarHeight = 0;
    try {
      Context context = MyApp.getAppContext();
      Resources resources = context.getResources();
      int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
      statusBarHeight = resources.getDimensionPixelSize(resourceId);
    } catch (Exception ignored) {
    } finally {
      // Added in finally, so the height is adjusted whether or not the lookup worked (by 0 on
      // failure).
      deviceHeight += statusBarHeight;
    }
    // The preview is sized to the device width and the device height plus the status bar.
    this.previewView.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth, deviceHeight));

    // 打开相机
    LinkedHashSet<y> cameraFilters = new LinkedHashSet<>();
    cameraFilters.add(new v0(cameraFacing.lensFacing));
    z0 config = new z0(cameraFilters);

    // 获取 CameraX 实例，未初始化时读取默认配置进行初始化
    a.a.a.a.a_2.i(this.activity, "Context must not be null.");
    e.g.b.a.a.a_2 instanceFuture;
    // The lock on b1.j is held while checking and possibly initialising, so two starts cannot both
    // initialise.
    synchronized (b1.j) {
      instanceFuture = b1.c();
      boolean done = instanceFuture.isDone();
      c1.b_2 configProvider = null;
      // Only a finished future is inspected. A failed one is dropped through b1.f() and
      // initialised again below, while a pending one is kept.
      if (done) {
        try {
          instanceFuture.get();
        } catch (InterruptedException ex) {
          throw new RuntimeException("Unexpected thread interrupt. Should not be possible since future is already complete.", ex);
        } catch (ExecutionException ex) {
          b1.f();
          instanceFuture = null;
        }
      }
      if (instanceFuture == null) {
        Application application = (Application) this.activity.getApplicationContext();
        // The Application's own provider is preferred. Otherwise the class named by the library's
        // default-provider string resource is created by reflection.
        if (application instanceof c1.b_2) {
          configProvider = (c1.b_2) application;
        } else {
          try {
            configProvider = (c1.b_2) Class.forName(application.getResources()
                .getString(R.string.androidx_camera_default_config_provider))
                .getDeclaredConstructor().newInstance();
          } catch (Resources.NotFoundException | ClassNotFoundException | InstantiationException
              | InvocationTargetException | NoSuchMethodException | IllegalAccessException ex) {
            Log.e("CameraX", "Failed to retrieve default CameraXConfig.Provider from resources", ex);
          }
        }
        // With no provider, startCamera throws and nothing is bound.
        if (configProvider == null) {
          throw new IllegalStateException("CameraX is not initialized properly. Either the CameraXConfig.Provider interface must be implemented by your Application class or a CameraXConfig must be explicitly provided for initialization.");
        }
        b1.e(application, configProvider.getCameraXConfig());
        instanceFuture = b1.c();
      }
    }

    b.d.c.a_2 providerFunction = b.d.c.a_2.a;
    Executor directExecutor = a.a.a.a.a_2.z();
    f_2 transformer = new f_2(providerFunction);
    c_2 providerFuture = new c_2<>(transformer, instanceFuture);
    // Attached with directExecutor, so the transform runs on whatever thread completes
    // instanceFuture.
    instanceFuture.a(providerFuture, directExecutor);
    CameraBindRunnable bindRunnable = new CameraBindRunnable(this, providerFuture, deviceWidth, deviceHeight, config);
    Executor mainExecutor = b.i.b.a_2.c(this.activity);
    // bindRunnable runs on mainExecutor only after providerFuture completes.
    providerFuture.a_5.a(bindRunnable, mainExecutor);

    // Requested so the new preview layout params take effect.
    this.requestLayout();
  }

}

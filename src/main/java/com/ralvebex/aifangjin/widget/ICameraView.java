/*
 * Camera preview container built on CameraX. The constructor inflates a PreviewView, creates a
 * single-thread executor and, 200 ms later, runs a runnable that holds this view. startCamera
 * records the facing, sizes the preview to the screen width and to the screen height plus the
 * status bar height, and builds a lens selector. Once the process camera provider is ready, it
 * hands binding to a runnable on the main thread together with those sizes and the selector.
 */
package com.ralvebex.aifangjin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import b.v.t;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.ui.base.MyApp;

import app.widget.listener.CameraBindRunnable;
import app.widget.listener.CameraSwitchBackRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("RestrictedApi")
public class ICameraView extends LinearLayout {

  /**
   * FRONT is 0 and BACK is 1. The value is passed to requireLensFacing as it stands.
   */
  public enum CameraFacing {
    FRONT(0),
    BACK(1);
    public int lensFacing;
    CameraFacing (int lensFacing) {
      this.lensFacing = lensFacing;
    }
  }

  /**
   * Holds the facing from the most recent startCamera call, and is null before the first call.
   */
  public CameraFacing cameraFacing;

  // Context 对象
  public AppCompatActivity activity;

  public Preview camera;

  // 相机相关配置
  public ImageCapture imageCapture = null;
  public VideoCapture videoCapture = null;
  public Camera cameraSelector = null;

  // 相机预览视图
  public PreviewView previewView;

  // 相机异步线程
  public ExecutorService executor;

  public boolean isRecording = false;
  public boolean isStarted = false;

  // 相机回调
  public interface CameraCallback {
    void onCaptureSuccess(String path);
    void onCaptureFailed();
  }

  // 构造函数
  public ICameraView(Context context, AttributeSet attrs) {
    // The delayed runnable is posted through a no-argument Handler, so the view must be created on
    // a thread with a Looper.
    super(context, attrs);

    // The context must be an AppCompatActivity, or the constructor throws ClassCastException.
    this.activity = (AppCompatActivity) context;

    LinearLayout.inflate(context, R.layout.widget_camera_view, this);

    // 捕获相机预览视图
    this.previewView = findViewById(R.id.camera_preview_view);

    // 初始化单线程异步对象
    this.executor = Executors.newSingleThreadExecutor();

    // 初始化相机
    new Handler().postDelayed(new CameraSwitchBackRunnable(this), 200);
  }

  /**
   * 启动相机
   */
  public void startCamera(CameraFacing cameraFacing) {

    // The facing is stored before the preview is sized or the provider is requested.
    this.cameraFacing = cameraFacing;

    // 尝试控制视图尺寸
    int deviceWidth = t.getScreenWidth();
    int deviceHeight = t.getScreenHeight();
    // If the lookup throws, statusBarHeight stays 0 and the finally block still adds it, so the
    // height falls back to the plain screen height. For example, 2340 plus an 80 px bar gives
    // 2420.
    int statusBarHeight = 0;
    try {
      Context context = MyApp.getAppContext();
      Resources resources = context.getResources();
      // The id of the platform's status bar height dimension is looked up by name at run time.
      int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
      statusBarHeight = resources.getDimensionPixelSize(resourceId);
    } catch (Exception ignored) {
    } finally {
      deviceHeight += statusBarHeight;
    }
    // The preview gets fixed pixel sizes instead of matching its parent.
    this.previewView.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth, deviceHeight));

    // 打开相机
    CameraSelector config = new CameraSelector.Builder().requireLensFacing(cameraFacing.lensFacing).build();

    // 获取 CameraX 实例，未初始化时读取默认配置进行初始化
    ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this.activity);
    // The runnable receives the same width and height used for the preview, plus the selector
    // built above.
    CameraBindRunnable bindRunnable = new CameraBindRunnable(this, providerFuture, deviceWidth, deviceHeight, config);
    // bindRunnable runs on the main executor only after providerFuture completes.
    providerFuture.addListener(bindRunnable, ContextCompat.getMainExecutor(this.activity));

    // A new layout pass is requested so the new preview layout params take effect.
    this.requestLayout();
  }

}

/*
 * Base screen class that fixes the setup order for subclasses and routes permission results
 * through the shared PermissionHelper singleton. onCreate sets the keyboard mode and a translucent
 * status bar, inflates getLayoutId, then calls initView, initData and initListener in that order,
 * so views exist before data or listeners touch them. onResume points both the activity field and
 * PermissionHelper.INSTANCE.activity at the resumed screen, and the permission result handler uses
 * that activity for rationale checks and dialogs. A lazily created loading dialog is shown and
 * dismissed through showLoading and dismissLoading.
 */
package app.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.jaeger.library.StatusBarUtil;

import app.dialog.ConfirmDialog;
import app.dialog.LoadingDialog;
import app.media.PermissionHelper;
import app.media.SettingsRedirectListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Set to this in onCreate and again in onResume; showLoading reads it, so showLoading must not
   * run before onCreate.
   */
  public BaseActivity activity;
  /**
   * Created on the first showLoading call and reused afterwards; it stays null until then, which
   * dismissLoading tolerates.
   */
  public LoadingDialog loadingDialog;
  /**
   * 初始化布局
   */
  public abstract void initView();

  /**
   * 初始化数据
   */
  public abstract void initData(Bundle savedInstanceState);

  /**
   * 设置绑定事件监听
   */
  public abstract void initListener();

  /**
   * 布局文件id
   *
   * @return id
   */
  @LayoutRes
  public abstract int getLayoutId();

  public void dismissLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }
  /**
   * Does nothing once the activity is finishing, and skips show() when the dialog is already up,
   * so repeated calls leave one dialog on screen.
   */
  public void showLoading() {
    if (!activity.isFinishing()) {
      if (loadingDialog == null) {
        loadingDialog = new LoadingDialog(activity);
      }
      if (!loadingDialog.isShowing()) {
        loadingDialog.show();
      }
    }
  }
  public void showToast(String message){
    Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = this;
    // 设置软键盘交互
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    // 状态栏透明，RootView扩展到statusBar
    StatusBarUtil.setTranslucentForImageView(activity, 0, null);
    // 初始化界面
    setContentView(getLayoutId());
    initView();
    initData(savedInstanceState);
    initListener();
  }

  @Override public void onResume() {
    super.onResume();
    activity = this;
    // The resumed screen becomes the one PermissionHelper uses for rationale checks and for the
    // settings dialog in onRequestPermissionsResult.
    PermissionHelper.INSTANCE.activity = this;
  }


  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
    PermissionHelper.PermissionRequest currentRequest = permissionHelper.pendingRequest;
    // Results are ignored unless PermissionHelper holds a pending request whose code matches this
    // one.
    if (currentRequest == null) {
      return;
    }
    if (requestCode != currentRequest.code) {
      return;
    }
    List<String> deniedPermissions = new ArrayList<>();
    // Collects every permission whose result is not PERMISSION_GRANTED; for permissions [A, B]
    // with results [granted, denied] the list is [B].
    for (int i = 0; i < grantResults.length; i++) {
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        deniedPermissions.add(permissions[i]);
      }
    }
    if (!deniedPermissions.isEmpty()) {
      for (String permission : deniedPermissions) {
        // A false rationale answer after a denial means the user chose not to be asked again, so
        // the first such permission opens the settings dialog and stops processing.
        boolean sAlwaysDenied = !ActivityCompat.shouldShowRequestPermissionRationale(permissionHelper.activity, permission);
        if (sAlwaysDenied) {  // 权限被彻底拒绝(点击不再询问)
          ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();
          builder.style = 1;
          builder.confirmText = "设置";
          builder.message = "当前应用缺少必要权限\n" + "请点击\"设置\"-\"权限\"\n" + "打开所需权限";
          builder.choiceListener = new SettingsRedirectListener(permissionHelper);
          builder.build(permissionHelper.activity)
              .showSafely();
          return;
        }
      }
      // 权限被拒绝(但非彻底拒绝)
      permissionHelper.request(permissionHelper.pendingRequest);
      return;
    }
    // 权限请求全部成功
    PermissionHelper.PermissionCallback permissionCallback = permissionHelper.pendingRequest.callback;
    if (permissionCallback != null) {
      permissionCallback.onGranted();
    }
  }
}

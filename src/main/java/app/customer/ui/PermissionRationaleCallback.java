package app.customer.ui;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import java.util.List;

public class PermissionRationaleCallback implements ForwardToSettingsCallback {
  public PermissionRationaleCallback(CustomerListFragment fragment){}
  /**
   * Shown after a denial, sending the user to app settings. It is the settings counterpart of the
   * pre-request prompt.
   */
  @Override public void onForwardToSettings(ForwardScope requestInfo, List<String> deniedList) {
    requestInfo.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白", null);
  }
}

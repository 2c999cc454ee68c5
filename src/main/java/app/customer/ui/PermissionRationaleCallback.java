package app.customer.ui;

import java.util.List;

public class PermissionRationaleCallback implements e.l.a.a.b_2 {
  public PermissionRationaleCallback(CustomerListFragment fragment){}
  /**
   * Shown after a denial, sending the user to app settings. It is the same call as the pre-request
   * prompt but with false.
   */
  @Override public void a(e.l.a.b.c_2 requestInfo, List<String> deniedList) {
    requestInfo.a.d(requestInfo.b, false, deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白", null);
  }
}

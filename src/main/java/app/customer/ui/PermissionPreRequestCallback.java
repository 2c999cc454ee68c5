package app.customer.ui;

import java.util.List;

public class PermissionPreRequestCallback implements e.l.a.a.a_2 {
  public PermissionPreRequestCallback(CustomerListFragment fragment){}
  /**
   * Runs before the request, telling the user that the listed permissions are required.
   */
  @Override public void a(e.l.a.b.b_2 requestInfo, List<String> deniedList, boolean allGranted) {
    requestInfo.a.d(requestInfo.b, true, deniedList, "即将申请的权限是程序必须依赖的权限","我已明白", null);
  }
}

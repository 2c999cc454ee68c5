/*
 * Before the contacts request runs, shows PermissionX's reason dialog for the permissions still
 * denied, with a fixed explanation and a single confirm label.
 */
package app.customer.ui;

import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;
import java.util.List;

public class PermissionPreRequestCallback implements ExplainReasonCallbackWithBeforeParam {
  public PermissionPreRequestCallback(CustomerListFragment fragment){}
  @Override public void onExplainReason(ExplainScope requestInfo, List<String> deniedList, boolean allGranted) {
    requestInfo.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限","我已明白", null);
  }
}

/*
 * Handles the contacts permission result: when every requested permission is granted it opens the
 * address book import screen from the fragment, otherwise it passes a message listing the denied
 * permissions to t.toast.
 */
package app.customer.ui;

import android.content.Intent;

import b.v.t;
import com.permissionx.guolindev.callback.RequestCallback;

import com.ralvebex.aifangjin.ui.customer.activity.AddressBookImportActivity;

import java.util.List;

/**
 * 通讯录权限申请结果回调
 */
public class ImportPermissionCallback implements RequestCallback {
  public final CustomerListFragment fragment;
  public ImportPermissionCallback(CustomerListFragment instance){
    this.fragment=instance;
  }
  @Override public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
    if (allGranted) {
      fragment.startActivity(new Intent(fragment.context, AddressBookImportActivity.class));
    } else {
      t.toast("您拒绝了如下权限：" + deniedList);
    }
  }
}

/*
 * Final step of the contact-permission request started from the lucky-draw screen. On a grant it
 * opens the address-book import screen; otherwise it reports which permissions were refused.
 */
package app.homepage.listener;

import android.content.Intent;
import com.permissionx.guolindev.callback.RequestCallback;

import com.ralvebex.aifangjin.ui.customer.activity.AddressBookImportActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

import java.util.List;

public class ContactImportResultListener implements RequestCallback {
    public final LuckyDrawActivity activity;

    public ContactImportResultListener(LuckyDrawActivity luckyDrawActivity) {
        this.activity = luckyDrawActivity;
    }

    @Override
    public void onResult(boolean z, List<String> perms, List<String> deniedPerms) {
        // z is PermissionX's all-granted flag.
        if(z) {
            activity.startActivity(new Intent(activity.activity, AddressBookImportActivity.class));
        } else {
            // The denied list is joined by List.toString, e.g.
            // "[android.permission.READ_CONTACTS]", after a fixed prefix.
            b.v.t.toast("您拒绝了如下权限：" + deniedPerms);
        }
    }
}

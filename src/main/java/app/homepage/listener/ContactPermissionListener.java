/*
 * Handles the choice made in a three-option dialog on the lucky-draw screen. Option 0 opens the
 * add-customer screen directly. Option 1 asks for the contacts-reading permission through
 * PermissionX and routes its explain, settings and result steps to listeners in this package. Any
 * other index does nothing.
 */
package app.homepage.listener;

import android.content.Intent;

import app.dialog.ThreeOptionDialog;
import com.permissionx.guolindev.PermissionX;
import com.ralvebex.aifangjin.ui.customer.activity.AddCustomerActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.LuckyDrawActivity;

public class ContactPermissionListener implements ThreeOptionDialog.OptionListener {
    public final LuckyDrawActivity activity;

    public ContactPermissionListener(LuckyDrawActivity luckyDrawActivity) {
        this.activity = luckyDrawActivity;
    }

    @Override
    public void onOptionSelected(int i) {
        if(i == 0) {
            activity.startActivity(new Intent(activity.activity, AddCustomerActivity.class));
        } else {
            if(i == 1) {
                LuckyDrawActivity luckyDrawActivity = activity;
                // The chained calls only register callbacks, and request() starts the flow.
                // Whether the import screen opens is decided solely by
                // ContactImportResultListener.
                PermissionX.init(luckyDrawActivity.activity).permissions("android.permission.READ_CONTACTS")
                        .onExplainRequestReason(new PermissionExplainListener(luckyDrawActivity))
                        .onForwardToSettings(new PermissionRationaleListener(luckyDrawActivity))
                        .request(new ContactImportResultListener(luckyDrawActivity));
            }
        }
    }
}

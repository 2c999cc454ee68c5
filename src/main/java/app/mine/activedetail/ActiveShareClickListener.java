/*
 * Click handler for the share entry on the activity detail screen. When both the detail and the
 * profile are loaded, it opens a ShareOptionDialog whose choice goes to ActiveShareOptionListener;
 * otherwise the click is ignored.
 */
package app.mine.activedetail;

import android.view.View;

import com.ralvebex.aifangjin.ui.mine.active.MyActiveDetailActivity;

import app.dialog.ShareOptionDialog;
import app.base.BaseActivity;

public final class ActiveShareClickListener implements View.OnClickListener {
    public final MyActiveDetailActivity activity;

    @Override
    public final void onClick(View it) {
        MyActiveDetailActivity activeDetailActivity = activity;
        // Both checks matter because the option listener and its callbacks read activeDetail and
        // profile without checking them again.
        if (activeDetailActivity.activeDetail != null && activeDetailActivity.profile != null) {
            ShareOptionDialog.ThreeOptionOptions options = new ShareOptionDialog.ThreeOptionOptions();
            options.callback = new ActiveShareOptionListener(activeDetailActivity);
            BaseActivity baseActivity = activeDetailActivity.activity;
            new ShareOptionDialog(baseActivity, options).show();
        }
    }

    public ActiveShareClickListener(MyActiveDetailActivity activeDetailActivity) {
        this.activity = activeDetailActivity;
    }
}

/*
 * Opens the share dialog for the loaded service, and ShareOptionListener handles the choice.
 * Before the details arrive, activity.service is null and taps are ignored, so the share steps
 * that read activity.service only run once it has been set.
 */
package app.service.listener;

import android.view.View;

import app.dialog.ShareOptionDialog;

import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;

/** 分享弹窗打开 */
public final class ShareClickListener implements View.OnClickListener {
    public final ServiceDetailActivity activity;

    public ShareClickListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 必须有数据
        ServiceBean bean = activity.service;
        if (bean == null) {
            return;
        }
        // 分享弹窗
        ShareOptionDialog.ThreeOptionOptions options = new ShareOptionDialog.ThreeOptionOptions();
        options.callback = new ShareOptionListener(activity);
        new ShareOptionDialog(activity.activity, options).show();
    }
}

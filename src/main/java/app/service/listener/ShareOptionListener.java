/*
 * Routes a share-dialog choice. Options 0 and 1 pass the service ImageUrl to t.loadBitmap, and
 * WeChatShareCallback uses the option as its scene. Any higher option requests
 * READ_WRITE_PERMISSIONS through PermissionHelper.INSTANCE, and PosterShareListener builds the
 * poster once granted.
 */
package app.service.listener;

import b.v.t;

import app.dialog.ShareOptionDialog;
import app.media.PermissionHelper;
import app.media.Permissions;

import com.ralvebex.aifangjin.bean.MyServiceBean;
import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;

/** 分享选项点击 */
public final class ShareOptionListener implements ShareOptionDialog.OptionSelectListener {
    public final ServiceDetailActivity activity;

    public ShareOptionListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int option) {
        MyServiceBean cacheBean = ServiceDetailActivity.serviceCache;
        // 分享方式：0、1 为微信，其余为海报
        if (option < 2) {
            ServiceBean bean = activity.service;
            // In WeChatShareCallback, option 0 becomes ShareScene.circle and option 1 stays
            // ShareScene.chat.
            t.loadBitmap(activity.activity, bean.ImageUrl, new WeChatShareCallback(activity, option));
        } else {
            PermissionHelper helper = PermissionHelper.INSTANCE;
            PermissionHelper.PermissionRequest req = new PermissionHelper.PermissionRequest();
            // The permission set is wrapped in an outer array because addPermissions takes an
            // array of permission groups.
            req.addPermissions(new String[][]{Permissions.READ_WRITE_PERMISSIONS});
            req.callback = new PosterShareListener(activity);
            helper.request(req);
        }
    }
}

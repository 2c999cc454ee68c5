/*
 * Routes a share-dialog choice for the activity detail. Indexes below 2 load the cover image and
 * pass it, with the index, to ActiveWechatShareCallback, which sends a link message. Any other
 * index requests READ_WRITE_PERMISSIONS and builds a poster through ActivePosterPreviewListener
 * once they are granted.
 */
package app.mine.activedetail;

import b.v.t;

import com.ralvebex.aifangjin.bean.MyActiveBean;
import com.ralvebex.aifangjin.ui.mine.active.MyActiveDetailActivity;

import app.dialog.ShareOptionDialog;
import app.media.PermissionHelper;
import app.media.Permissions;

public final class ActiveShareOptionListener implements ShareOptionDialog.OptionSelectListener {
    public final MyActiveDetailActivity activity;

    @Override
    public final void onSelect(int i) {
        MyActiveDetailActivity activityRef = activity;
        MyActiveBean myActiveBean = MyActiveDetailActivity.activeBean;
        // Index 0 becomes the circle scene and 1 the chat scene inside ActiveWechatShareCallback.
        if (i < 2) {
            t.loadBitmap(activityRef.activity,
                    activityRef.activeDetail.CoverUrl,
                    new ActiveWechatShareCallback(activityRef, i));
        } else {
            PermissionHelper helper = PermissionHelper.INSTANCE;
            PermissionHelper.PermissionRequest request = new PermissionHelper.PermissionRequest();
            request.addPermissions(Permissions.READ_WRITE_PERMISSIONS);
            ActivePosterPreviewListener callback = new ActivePosterPreviewListener(activityRef);
            request.callback = callback;
            helper.request(request);
        }
    }

    public ActiveShareOptionListener(MyActiveDetailActivity activity) {
        this.activity = activity;
    }
}

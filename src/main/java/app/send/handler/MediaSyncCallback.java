/*
 * Keeps remote entries where they are and appends pendingMedia after them.
 */
package app.send.handler;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.adapter.MediaAdapter;
import app.media.MediaConstants;
import app.media.PickerLauncher;

import java.util.ArrayList;

/*
  选择图片后用新选的本地图片替换列表中的本地图片
 */
public final class MediaSyncCallback implements PickerLauncher.ActionListener {

    public final SendActivity.SendMediaListener owner;

    public MediaSyncCallback(SendActivity.SendMediaListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        SendActivity activity = this.owner.activity;
        MediaAdapter adapter = activity.imageAdapter;
        // Local entries are collected first because removing from adapter.media inside its own
        // for-each would throw.
        ArrayList<MediaBean> localMedia = new ArrayList<>();
        for (MediaBean bean : adapter.media) {
            if (MediaConstants.isInternalStoragePath(bean.path)) {
                localMedia.add(bean);
            }
        }
        // Example: [remoteA, local1] with pendingMedia [local2, local3] becomes [remoteA, local2,
        // local3].
        adapter.media.removeAll(localMedia);
        // addAll appends, so remote images stay ahead of local ones, matching the order
        // MediaDeleteListener expects.
        activity.imageAdapter.media.addAll(activity.pendingMedia);
        activity.imageAdapter.notifyDataSetChanged();
    }
}

/*
 * Deletes one image chosen in SendActivity's media preview. A local file is dropped from
 * pendingMedia and an uploaded one from detail.Images; in both cases the entry at position then
 * leaves the adapter list.
 */
package app.send.handler;

import com.ralvebex.aifangjin.bean.HousingResourceDetail;
import com.ralvebex.aifangjin.bean.ImagesBean;
import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;
import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.media.MediaConstants;

/*
  删除监听
 */
public final class MediaDeleteListener implements MediaPreviewBuilder.OnDeleteListener {

    public final SendActivity.SendMediaListener owner;

    public final String imageUrl;

    public final int position;

    /**
     * position indexes imageAdapter.media. A local item is removed from pendingMedia as the same
     * object, since remote images come before it in the adapter but not in pendingMedia.
     */
    public MediaDeleteListener(SendActivity.SendMediaListener owner, String imageUrl, int position) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    @Override
    public void onDelete() {
        SendActivity activity = this.owner.activity;
        // The lookup in imageAdapter.media must run before that list's entry is removed below, or
        // the wrong item, or none, would be found.
        if (MediaConstants.isInternalStoragePath(this.imageUrl)) {
            activity.pendingMedia.remove(activity.imageAdapter.media.get(this.position));
        } else {
            // 已上传的图片从详情中移除
            HousingResourceDetail detail = activity.detail;
            if (detail != null && detail.Images != null) {
                for (ImagesBean bean : detail.Images) {
                    if (bean.ImageUrl != null && bean.ImageUrl.equals(this.imageUrl)) {
                        detail.Images.remove(bean);
                        // Breaking right after remove ends the for-each before it reads the
                        // changed list again, and only the first matching URL is removed.
                        break;
                    }
                }
            }
        }
        // This is List.remove(int), which removes by index, not by object.
        activity.imageAdapter.media.remove(this.position);
        activity.imageAdapter.notifyDataSetChanged();
    }
}

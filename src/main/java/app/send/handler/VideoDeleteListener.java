/*
 * Reacts to the removal of the media preview on the send screen by emptying both the activity's
 * pending video list and its video selector.
 */
package app.send.handler;

import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;
import com.ralvebex.aifangjin.ui.send.SendActivity;

/** 媒体预览删除回调 */
public final class VideoDeleteListener implements MediaPreviewBuilder.OnDeleteListener {
    public final SendActivity activity;

    public VideoDeleteListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        // 删除时同步清空已选资源
        activity.pendingVideos.clear();
        // The list is cleared first and the selector is reset second, so neither keeps pointing at
        // the removed video.
        activity.videoSelector.setVideo(null);
    }
}

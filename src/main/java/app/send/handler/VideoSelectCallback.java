/*
 * After a video is picked, shows it and starts compressing it in a new cached pool with a null
 * listener, so nothing is submitted when compression finishes.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.media.PickerLauncher;

import java.util.concurrent.Executors;

/*
  添加视频回调
 */
public final class VideoSelectCallback implements PickerLauncher.ActionListener {

    public final SendActivity activity;

    public VideoSelectCallback(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Drops the path of any earlier compressed video, so DelegatingSendCallback does not pick
        // up an older file in place of this one.
        this.activity.pendingUrls.clear();
        this.activity.videoSelector.setVideo(this.activity.pendingVideos.get(0).path);
        String path = this.activity.pendingVideos.get(0).path;
        this.activity.shutdownExecutor();
        (this.activity.executor = Executors.newCachedThreadPool())
                .execute(new VideoCompressTask(this.activity, path, null));
    }
}

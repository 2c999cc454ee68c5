/*
 * Adapts a video upload result to SendActivity.UploadCallback. Start and failure are forwarded,
 * and on success the returned URLs replace uploadedVideos before the wrapped onSuccess runs.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.media.UploadCallback;

import java.util.List;

/*
  多视频上传回调
 */
public class SendVideoListCallback implements UploadCallback {

    public final SendActivity activity;

    public final SendActivity.UploadCallback callback;

    public SendVideoListCallback(SendActivity activity, SendActivity.UploadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onStart() {
        this.callback.onStart();
    }

    @Override
    public void onFailure() {
        this.callback.onError();
    }

    @Override
    public void onSuccess(List<String> listUrl) {
        // Cleared first so that a repeated send does not keep URLs from an earlier upload.
        this.activity.uploadedVideos.clear();
        // 添加上传成功的视频地址
        this.activity.uploadedVideos.addAll(listUrl);
        this.callback.onSuccess();
    }
}

/*
 * Chains the uploads of a send: its onSuccess uploads one video, then the pending images, and only
 * then calls the wrapped callback's onSuccess. Each stage forwards onStart and onError to that
 * same wrapped callback, and the next stage starts only from onSuccess, so a failure ends the
 * chain there. The URLs land in uploadedVideos and uploadedImages through SendVideoListCallback
 * and SendCoverListCallback.
 */
package app.send.handler;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.media.FolderType;
import b.v.t;

import java.util.ArrayList;

/*
  发送回调代理
 */
public class DelegatingSendCallback implements SendActivity.UploadCallback {

    public final SendActivity activity;

    public final SendActivity.UploadCallback callback;

    public DelegatingSendCallback(SendActivity activity, SendActivity.UploadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        this.callback.onStart();
    }

    @Override
    public void onError() {
        this.callback.onError();
    }

    @Override
    public void onSuccess() {
        // This is the second stage. It runs after the video stage succeeds, or at once when there
        // is no video.
        SendActivity.UploadCallback imageCallback = new SendActivity.UploadCallback() {
            @Override
            public void onStart() {
                DelegatingSendCallback.this.callback.onStart();
            }

            @Override
            public void onError() {
                DelegatingSendCallback.this.callback.onError();
            }

            @Override
            public void onSuccess() {
                SendActivity.UploadCallback doneCallback = new SendActivity.UploadCallback() {
                    @Override
                    public void onStart() {
                        DelegatingSendCallback.this.callback.onStart();
                    }

                    @Override
                    public void onError() {
                        DelegatingSendCallback.this.callback.onError();
                    }

                    @Override
                    public void onSuccess() {
                        DelegatingSendCallback.this.callback.onSuccess();
                    }
                };
                // With no pending images the upload is skipped and the chain finishes at once.
                if (DelegatingSendCallback.this.activity.pendingMedia.size() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    for (MediaBean media : DelegatingSendCallback.this.activity.pendingMedia) {
                        list.add(media.path);
                    }
                    // SendCoverListCallback stores these URLs in uploadedImages.
                    t.uploadImages(list, FolderType.imageFolder, new SendCoverListCallback(DelegatingSendCallback.this.activity, doneCallback));
                } else {
                    doneCallback.onSuccess();
                }
            }
        };
        ArrayList<String> videoPaths = new ArrayList<>();
        // 优先使用压缩后的视频
        if (this.activity.pendingUrls.size() > 0) {
            videoPaths.add(this.activity.pendingUrls.get(0));
        } else if (this.activity.pendingVideos.size() > 0) {
            videoPaths.add(this.activity.pendingVideos.get(0).path);
        }
        // Example: no compressed path, one picked video and two pending images give one video
        // upload, one upload of two image paths, and then the wrapped onSuccess. With neither a
        // video nor images, success is reported synchronously.
        if (videoPaths.size() > 0) { // 先上传视频
            t.uploadImages(videoPaths, FolderType.videoFolder, new SendVideoListCallback(this.activity, imageCallback));
        } else {
            imageCallback.onSuccess();
        }
    }
}

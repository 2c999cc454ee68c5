/*
 * Adapts an image upload result to SendActivity.UploadCallback. onStart is forwarded, onFailure
 * becomes onError, and onSuccess stores the returned URLs before passing success on.
 */
package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.media.UploadCallback;

import java.util.List;

/*
  封面图上传回调
 */
public class SendCoverListCallback implements UploadCallback {

    public final SendActivity activity;

    public final SendActivity.UploadCallback callback;

    public SendCoverListCallback(SendActivity activity, SendActivity.UploadCallback callback) {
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
        // Replaces uploadedImages with this upload's URLs. DelegatingSendCallback routes the
        // pendingMedia uploads here.
        this.activity.uploadedImages.clear();
        this.activity.uploadedImages.addAll(listUrl);
        // The wrapped callback runs only after uploadedImages holds the new URLs, so the next step
        // can read them.
        this.callback.onSuccess();
    }
}

package app.send.handler;

import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.media.UploadCallback;

import java.util.List;

/*
  多图上传回调
 */
public class SendImageListCallback implements UploadCallback {

    public final SendActivity activity;

    public final SendActivity.UploadCallback callback;

    public SendImageListCallback(SendActivity activity, SendActivity.UploadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onStart() {
        this.callback.onStart();
    }

    /**
     * A failed upload ends the chain through onError.
     */
    @Override
    public void onFailure() {
        this.callback.onError();
    }

    @Override
    public void onSuccess(List<String> listUrl) {
        // Replaces the list rather than appending, so uploadedCovers holds only this upload's URLs
        // before the chain continues.
        this.activity.uploadedCovers.clear();
        this.activity.uploadedCovers.addAll(listUrl);
        this.callback.onSuccess();
    }
}

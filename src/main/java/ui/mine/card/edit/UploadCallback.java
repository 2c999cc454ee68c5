/*
 * Receives the result of the image upload started by SaveConfirmListener. It toggles
 * loadingDialog2, then stores the returned URLs in imageUrls (avatar) or otherUrls (QR code)
 * according to the counts it was built with. Finally, if the save is still active, it calls the
 * ProfileSubmitter.
 */
package ui.mine.card.edit;

import com.ralvebex.aifangjin.ui.mine.card.EditCardActivity;

import java.util.List;

public class UploadCallback implements app.media.UploadCallback {

    /**
     * Number of images sent, either 1 or 2, as counted by SaveConfirmListener.
     */
    public final int imageCount;
    /**
     * Which single image was sent: 1 means the front image; any other value means the QR image.
     */
    public final int uploadMode;
    public final EditCardActivity.Callback callback;
    public final EditCardActivity activity;

    public UploadCallback(EditCardActivity activity, int imageCount, int uploadMode, EditCardActivity.Callback callback) {
        this.activity = activity;
        this.imageCount = imageCount;
        this.uploadMode = uploadMode;
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        activity.showToast("文件上传失败");
        activity.loadingDialog2.dismiss();
    }

    @Override
    public void onStart() {
        activity.loadingDialog2.messageView.setText("文件上传中");
        activity.loadingDialog2.showIfAlive();
    }

    @Override
    public void onSuccess(List<String> uploaded) {
        activity.loadingDialog2.dismiss();

        // With one image, the whole result replaces the list for that image. An empty result
        // leaves the list as it was.
        if (imageCount == 1) {
            if (uploadMode == 1) {
                if (uploaded.size() > 0) {
                    activity.imageUrls.clear();
                    activity.imageUrls.addAll(uploaded);
                }
            } else {
                if (uploaded.size() > 0) {
                    activity.otherUrls.clear();
                    activity.otherUrls.addAll(uploaded);
                }
            }
        } else {
            // With two images, the order follows the upload paths: index 0 is the avatar and index
            // 1 is the QR code. Any other size leaves both lists untouched.
            if (uploaded.size() == 2) {
                activity.imageUrls.clear();
                activity.otherUrls.clear();
                activity.imageUrls.add(uploaded.get(0));
                activity.otherUrls.add(uploaded.get(1));
            }
        }

        // dirty is cleared when the loading dialog is dismissed by DialogDismissHandler, so a
        // cancelled save does not submit.
        if (activity.dirty) {
            ((ProfileSubmitter) callback).onComplete();
        }
    }
}

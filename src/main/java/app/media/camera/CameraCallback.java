/*
 * Receives the outcome of a photo capture. On success with a path, it switches the camera screen
 * to its image-taken state, stores the path on the activity and passes it with coverImage to
 * t.loadImage. On failure, it passes a fixed message to t.showToast.
 */
package app.media.camera;

import b.v.t;

import com.ralvebex.aifangjin.bean.MediaSelectBuilder;
import com.ralvebex.aifangjin.ui.media.CameraActivity;
import com.ralvebex.aifangjin.widget.ICameraView;

public class CameraCallback implements ICameraView.CameraCallback {
    public final CameraActivity activity;

    public CameraCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptureFailed() {
        t.showToast("拍照失败");
    }

    @Override
    public void onCaptureSuccess(String path) {
        // A null path is ignored, and the screen stays in its current state.
        if (path != null) {
            MediaSelectBuilder builder = CameraActivity.selectBuilder;
            // 切换为 imageStart 状态
            activity.applyState(CameraActivity.CameraState.imageStart);

            activity.photoPath = path;
            t.loadImage(activity.coverImage, path, 0, 0);
        }
    }
}

/*
 * Handles confirming a captured photo. If the file exists, it asks the media scanner to index it.
 * It then either sends the path to the crop screen, when cropping with a rectangle size is
 * requested, or gives a MediaBean straight to the take listener in photo mode. The camera screen
 * finishes in every case, including when the file is missing.
 */
package app.media.camera;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.bean.MediaSelectBuilder;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.media.CameraActivity;
import com.ralvebex.aifangjin.ui.media.CaptureActivity;

import app.media.MediaConstants;

import java.io.File;

public final class CameraConfirmListener implements View.OnClickListener {
    public final CameraActivity activity;

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;

        File file = new File(activity.photoPath);
        if (file.exists()) {
            String str = MediaConstants.imageDir;
            // The MEDIA_SCANNER_SCAN_FILE broadcast with the file URI adds the new photo to the
            // device's media store.
            MyApp.getAppContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            // 如果需要裁剪()true 以及 selectBuilder.rectSize()
            if (CameraActivity.selectBuilder.crop && CameraActivity.selectBuilder.rectSize != null) {
                // The crop screen reads its settings from a static field, so the builder is copied
                // across before the activity starts.
                CaptureActivity.selectBuilder = CameraActivity.selectBuilder;
                activity.startActivity(new Intent(activity.activity, CaptureActivity.class).putExtra("path", activity.photoPath));
            } else if (CameraActivity.selectBuilder.mediaType == 0 && CameraActivity.selectBuilder.takeListener != null) {
                MediaBean data = new MediaBean();
                MediaSelectBuilder cameraBuilder = CameraActivity.selectBuilder;
                data.mediaType = cameraBuilder.mediaType;
                data.path = activity.photoPath;
                cameraBuilder.takeListener.onTake(data);
            }
        }
        activity.finish();
    }

    public CameraConfirmListener(CameraActivity cameraActivity) {
        activity = cameraActivity;
    }
}

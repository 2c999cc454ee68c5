/*
 * Handles the camera widget's result callbacks for CameraActivity. On a successful capture, it
 * checks that the static selectBuilder has a takeListener and that the file exists. If both hold,
 * it asks the system media scanner to index the file, wraps the path and the builder's mediaType
 * in a MediaBean, and hands that to the listener. The activity then finishes whether or not
 * anything was delivered.
 */
package app.media.camera;

import android.content.Intent;
import android.net.Uri;

import b.v.t;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.ui.base.MyApp;
import com.ralvebex.aifangjin.ui.media.CameraActivity;
import com.ralvebex.aifangjin.widget.ICameraView;

import app.media.MediaConstants;

import java.io.File;

/**
 * 拍摄录制回调监听器
 */
public class CameraRecordListener implements ICameraView.CameraCallback {

    public final CameraActivity activity;

    public CameraRecordListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptureSuccess(String path) {
        if (CameraActivity.selectBuilder.takeListener != null) {
            File file = new File(path);
            if (file.exists()) {
                String imageDir = MediaConstants.imageDir;
                MyApp.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
                MediaBean mediaBean = new MediaBean();
                mediaBean.mediaType = CameraActivity.selectBuilder.mediaType;
                mediaBean.path = path;
                CameraActivity.selectBuilder.takeListener.onTake(mediaBean);
            }
        }
        activity.finish();
    }

    @Override
    public void onCaptureFailed() {
        // Failure leaves the activity open, unlike the success path.
        t.showToast("录制失败");
    }
}

/*
 * Drives the shutter button on the camera screen. In photo mode (mediaType 0), it takes one
 * picture with CameraX ImageCapture into the image folder and reports through a CameraCallback. In
 * video mode, it starts a CameraX VideoCapture recording into the video folder or stops the one
 * already running. The muted flag and the elapsedTime timestamp on the activity hold back repeat
 * taps, and CameraRetakeListener clears muted for the next photo.
 */
package app.media.camera;

import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.VideoCapture;

import com.ralvebex.aifangjin.ui.media.CameraActivity;
import com.ralvebex.aifangjin.widget.ICameraView;

import app.media.MediaConstants;
import app.widget.listener.CaptureSaveCallback;
import app.widget.listener.ImageSavedCallback;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class CaptureRecordListener implements View.OnClickListener {
    public final CameraActivity activity;

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
// mediaType:0 为拍照，1 为录视频
        CameraActivity.CameraState videoStart = CameraActivity.CameraState.videoStart;
        if (CameraActivity.selectBuilder.mediaType == 0) {
            if (!activity.muted) {   // 如果当前没有点击拍照
                activity.muted = true;  // 将muted 设为true  避免多次点击拍照
                ICameraView cameraView = activity.cameraView;
                CameraCallback callback = new CameraCallback(activity);
                ImageCapture imageCapture = cameraView.imageCapture;
                // With no ImageCapture present nothing is taken, and muted stays set.
                if (imageCapture != null) {
                    // Flash is forced off for every photo.
                    imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
                    File dir = new File(MediaConstants.imageDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
                    ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                    // 前置摄像头时镜像保存
                    if (cameraView.cameraFacing == ICameraView.CameraFacing.FRONT) {
                        metadata.setReversedHorizontal(true);
                    }
                    ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(imageFile).setMetadata(metadata).build();
                    // The picture is written on the camera view's executor; ImageSavedCallback
                    // receives the view, the CameraCallback and the target file for the save
                    // result.
                    cameraView.imageCapture.takePicture(options, cameraView.executor, new ImageSavedCallback(cameraView, callback, imageFile));
                }
            }
        } else {
            // A tap counts only if no earlier tap was recorded or at least 2000 ms have passed.
            // For example, a tap 1500 ms after the last accepted one is dropped and does not reset
            // the timer.
            long currentTimeMillis = System.currentTimeMillis();
            long j = activity.elapsedTime;

            // 如果（没有点击拍照)||(距离上次点击已经超过2秒)
            if (j == 0 || currentTimeMillis - j >= 2000) {
                activity.elapsedTime = currentTimeMillis;
                CameraActivity.CameraState state = activity.state;

                // 如果当前状态为视频制作还未开始  videoNotStart
                if (state == CameraActivity.CameraState.videoNotStart) {
                    // The state moves to videoStart before recording begins, so the next accepted
                    // tap takes the stop branch.
                    activity.applyState(videoStart);
                    ICameraView cameraView = activity.cameraView;
                    CameraRecordListener recordListener = new CameraRecordListener(activity);
                    if (cameraView.videoCapture != null) {
                        cameraView.isRecording = true;
                        File dir = new File(MediaConstants.videoDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File videoFile = new File(dir, System.currentTimeMillis() + ".mp4");
                        VideoCapture videoCapture = cameraView.videoCapture;
                        ExecutorService executor = cameraView.executor;
                        CaptureSaveCallback saveCallback = new CaptureSaveCallback(cameraView, recordListener);
                        // Output goes to a .mp4 named by the current time in milliseconds;
                        // CaptureSaveCallback gets the view and a CameraRecordListener for the
                        // save outcome.
                        videoCapture.startRecording(videoFile, executor, saveCallback);
                    }

                } else if (state == videoStart) {
                    // The shutter passes true to stopRecording, while the close button passes
                    // false.
                    activity.stopRecording(true);
                }
            }
        }
    }

    public CaptureRecordListener(CameraActivity cameraActivity) {
        activity = cameraActivity;
    }
}

package app.media.camera;

import android.media.MediaMuxer;
import android.util.Log;
import android.util.Size;
import android.view.View;

import b.d.a.e.h0;
import b.d.b.e2;
import b.d.b.f2;
import b.d.b.g2;
import b.d.b.h1;
import b.d.b.i2.a0;
import b.d.b.i2.r0;
import b.d.b.i2.z;

import com.ralvebex.aifangjin.ui.media.CameraActivity;
import com.ralvebex.aifangjin.widget.ICameraView;

import app.media.MediaConstants;
import app.widget.listener.CaptureSaveCallback;
import app.widget.listener.ImageSavedCallback;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Shutter button: takes one photo, or starts or stops video recording, depending on
 * selectBuilder.mediaType.
 */
public final class CaptureRecordListener implements View.OnClickListener {
    public final CameraActivity activity;

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        Objects.requireNonNull(activity);
// mediaType:0 为拍照，1 为录视频
        CameraActivity.CameraState videoStart = CameraActivity.CameraState.videoStart;
        if (CameraActivity.selectBuilder.mediaType == 0) {
            if (!activity.muted) {   // 如果当前没有点击拍照
                // muted is cleared again only by the retake listener.
                activity.muted = true;  // 将muted 设为true  避免多次点击拍照
                ICameraView cameraView = activity.cameraView;
                CameraCallback callback = new CameraCallback(activity);
                h1 imageCapture = cameraView.imageCapture;
                if (imageCapture != null) {
                    imageCapture.y = 2;
                    if (imageCapture.c() != null) {
                        imageCapture.e().c(2);
                    }
                    File dir = new File(MediaConstants.imageDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The file name is the current time in milliseconds, e.g. 1700000000000.jpg.
                    File imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
                    h1.i_2 metadata = new h1.i_2();
                    // 前置摄像头时镜像保存
                    if (cameraView.facing == ICameraView.CameraFacing.FRONT) {
                        metadata.a = true;
                    }
                    h1.l options = new h1.l(imageFile, null, null, null, null, metadata);
                    cameraView.imageCapture.z(options, cameraView.executor, new ImageSavedCallback(cameraView, callback, imageFile));
                }
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long j = activity.elapsedTime;

            // 如果（没有点击拍照)||(距离上次点击已经超过2秒)
            if (j == 0 || currentTimeMillis - j >= 2000) {
                activity.elapsedTime = currentTimeMillis;
                CameraActivity.CameraState state = activity.state;

                // 如果当前状态为视频制作还未开始  videoNotStart
                if (state == CameraActivity.CameraState.videoNotStart) {
                    // The state switches to videoStart before the capture object is checked.
                    activity.applyState(videoStart);
                    ICameraView cameraView = activity.cameraView;
                    CameraRecordListener recordListener = new CameraRecordListener(activity);
                    if (cameraView.videoCapture != null) {
                        cameraView.recording = true;
                        File dir = new File(MediaConstants.videoDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File videoFile = new File(dir, System.currentTimeMillis() + ".mp4");
                        g2 videoCapture = cameraView.videoCapture;
                        ExecutorService executor = cameraView.executor;
                        CaptureSaveCallback saveCallback = new CaptureSaveCallback(cameraView, recordListener);
                        // Clears both flags before a new start, so state from an earlier recording
                        // is not carried over.
                        videoCapture.r.set(false);
                        videoCapture.s.set(false);
                        g2.c_2 defaults = g2.I;
                        Log.i("VideoCapture", "startRecording");
                        g2.e_2 postListener = videoCapture.new e_2(executor, saveCallback);
                        // p false means a recording is still running; the listener then gets code
                        // 3 and nothing starts.
                        if (!videoCapture.p.get()) {
                            postListener.b(3, "It is still in video recording!", null);
                        } else {
                            try {
                                // The audio recorder starts first. If it fails, code 1 is reported
                                // and the encoders are not started.
                                videoCapture.A.startRecording();
                            } catch (IllegalStateException e) {
                                postListener.b(1, "AudioRecorder start fail", e);
                                return;
                            }
                            a0 camera = videoCapture.c();
                            String cameraId = videoCapture.d();
                            Size resolution = videoCapture.c;
                            try {
                                Log.i("VideoCapture", "videoEncoder start");
                                videoCapture.t.start();
                                Log.i("VideoCapture", "audioEncoder start");
                                videoCapture.u.start();
                            } catch (IllegalStateException e) {
                                // The same v call runs before reporting encoder or muxer failure.
                                // After any failure, neither e2 nor f2 is posted.
                                videoCapture.v(cameraId, resolution);
                                postListener.b(1, "Audio/Video encoder start fail", e);
                                return;
                            }
                            z cameraInfo = camera.f();
                            // The target rotation is turned into degrees, which become the muxer's
                            // orientation hint.
                            int rotation = ((r0) videoCapture.e_4).u(0);
                            int degrees = ((h0) cameraInfo).b(rotation);
                            try {
                                // The muxer is created and assigned while holding the i lock.
                                synchronized (videoCapture.i) {
                                    (videoCapture.v = new MediaMuxer(videoFile.getAbsolutePath(), 0)).setOrientationHint(degrees);
                                    Objects.requireNonNull(defaults);
                                }
                            } catch (IOException e) {
                                videoCapture.v(cameraId, resolution);
                                // Code 2 is reserved for muxer creation failure.
                                postListener.b(2, "MediaMuxer creation failed!", e);
                                return;
                            }
                            videoCapture.n.set(false);
                            videoCapture.o.set(false);
                            // Setting p to false marks recording as running, so a second start
                            // gets code 3.
                            videoCapture.p.set(false);
                            videoCapture.C = true;
                            videoCapture.j();
                            // Work is posted to the m and k handlers only after every start step
                            // has succeeded.
                            videoCapture.m.post(new e2(videoCapture, postListener));
                            videoCapture.k.post(new f2(videoCapture, postListener, cameraId, resolution, videoFile));
                        }
                    }

                } else if (state == videoStart) {
                    // A second accepted tap while recording stops it.
                    activity.stopRecording(true);
                }
            }
        }
    }

    public CaptureRecordListener(CameraActivity cameraActivity) {
        activity = cameraActivity;
    }
}

/*
 * Configures CameraX for an ICameraView and binds it. It waits for the camera provider, then
 * builds preview, still-capture and video use cases that share one target size and aspect ratio.
 * It rebinds them to the view's activity lifecycle with the given selector and finally attaches
 * the preview to the view's surface. The built objects are written into the view's fields for the
 * rest of the camera code to read.
 */
package app.widget.listener;

import android.util.Rational;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.VideoCaptureConfig;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralvebex.aifangjin.widget.ICameraView;

/**
 * 绑定相机。
 */
public final class CameraBindRunnable implements Runnable {

    public final ICameraView view;

    public final ListenableFuture<ProcessCameraProvider> cameraFuture;

    public final int width;

    public final int height;

    public final CameraSelector config;

    public CameraBindRunnable(ICameraView view, ListenableFuture<ProcessCameraProvider> cameraFuture, int width, int height, CameraSelector config) {
        this.view = view;
        this.cameraFuture = cameraFuture;
        this.width = width;
        this.height = height;
        this.config = config;
    }

    /**
     * Blocks on cameraFuture.get(). Any failure is only printed, which can leave the view
     * half-set, e.g. camera assigned but videoCapture unset.
     */
    @Override
    public void run() {
        try {
            ProcessCameraProvider provider = cameraFuture.get();

            Size size = new Size(width, height);
            // The ratio mirrors the requested size, e.g. 1080 by 1920 gives 1080/1920, so all
            // three use cases ask for the same shape.
            Rational ratio = new Rational(size.getWidth(), size.getHeight());
            view.camera = new Preview.Builder().setTargetResolution(size).setTargetAspectRatioCustom(ratio).build();

            view.imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetResolution(size).setTargetAspectRatioCustom(ratio).build();

            view.videoCapture = new VideoCaptureConfig.Builder().setTargetResolution(size).setTargetAspectRatioCustom(ratio)
                    .setVideoFrameRate(25).setBitRate(3 * 1024 * 1024).build();

            // Unbinding first releases use cases bound earlier, so a rebind such as a facing
            // switch does not stack on old ones.
            provider.unbindAll();

            view.cameraSelector = provider.bindToLifecycle(view.activity, config, view.camera, view.imageCapture, view.videoCapture);

            // The surface provider is set only after binding, since it needs the camera info of
            // the object bindToLifecycle returned.
            view.camera.setSurfaceProvider(view.previewView.createSurfaceProvider(view.cameraSelector.getCameraInfo()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

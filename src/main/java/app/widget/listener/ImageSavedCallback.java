/*
 * Receives CameraX still-image save results and reports them to the CameraCallback on the main
 * thread.
 */
package app.widget.listener;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.ralvebex.aifangjin.widget.ICameraView;

import java.io.File;

public class ImageSavedCallback implements ImageCapture.OnImageSavedCallback {

    /**
     * Keeps the callback and target file for an OnImageSavedCallback result.
     */
    public final ICameraView.CameraCallback listener;

    public final File file;

    public ImageSavedCallback(ICameraView view, ICameraView.CameraCallback listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        // The output results are not read; success reports the file passed to the constructor, via
        // CaptureResultRunnable.
        new Handler(Looper.getMainLooper()).post(new CaptureResultRunnable(listener, file));
    }

    @Override
    public void onError(ImageCaptureException exception) {
        // Any error is reported as onCaptureFailed without the exception's details.
        new Handler(Looper.getMainLooper()).post(listener::onCaptureFailed);
    }
}

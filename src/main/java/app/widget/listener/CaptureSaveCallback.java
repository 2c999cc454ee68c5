/*
 * Receives CameraX video-save results and hands them to the CameraCallback on the main thread.
 */
package app.widget.listener;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.VideoCapture;

import com.ralvebex.aifangjin.widget.ICameraView;

import java.io.File;

public class CaptureSaveCallback implements VideoCapture.OnVideoSavedCallback {

    public final ICameraView view;

    public final ICameraView.CameraCallback callback;

    public CaptureSaveCallback(ICameraView view, ICameraView.CameraCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onVideoSaved(File file) {
        // A result that arrives after the view has stopped is not reported; its file is deleted
        // instead.
        if (view.isStarted) {
            new Handler(Looper.getMainLooper()).post(new CaptureResultTask(callback, file));
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public void onError(int imageCaptureError, String message, Throwable throwable) {
        // Errors reach the callback as onCaptureFailed with no details; the code, message and
        // throwable are discarded.
        new Handler(Looper.getMainLooper()).post(callback::onCaptureFailed);
    }
}

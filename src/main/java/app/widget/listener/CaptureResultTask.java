/*
 * Reports a saved capture by passing the file's absolute path to onCaptureSuccess;
 * CaptureSaveCallback posts it to the main looper after a video is saved.
 */
package app.widget.listener;

import com.ralvebex.aifangjin.widget.ICameraView;

import java.io.File;

/**
 * 相机返回拍摄结果回调。
 */
public final class CaptureResultTask implements Runnable {

    public final ICameraView.CameraCallback callback;

    public final File file;

    public CaptureResultTask(ICameraView.CameraCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        callback.onCaptureSuccess(file.getAbsolutePath());
    }
}

// Stand-in for CameraX's VideoCapture: a recording writes the stand-in camera's frames (Motion JPEG) to the given file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.camera.core.impl.VideoCaptureConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public class VideoCapture extends UseCase {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_MUXER = 2;
    public static final int ERROR_RECORDING_IN_PROGRESS = 3;
    private final int frameRate;
    private File file;
    private Executor executor;
    private OnVideoSavedCallback callback;
    private long start;

    public VideoCapture(VideoCaptureConfig config) {
        super(config.getTargetResolution(), config.getTargetAspectRatioCustom());
        frameRate = config.getVideoFrameRate();
    }

    public synchronized void startRecording(File saveLocation, Executor executor, OnVideoSavedCallback callback) {
        if (getCamera() == null) executor.execute(() -> callback.onError(ERROR_UNKNOWN, "Not bound to a Camera", null));
        else if (file != null) executor.execute(() -> callback.onError(ERROR_RECORDING_IN_PROGRESS, "It is still in video recording!", null));
        else {
            file = saveLocation;
            this.executor = executor;
            this.callback = callback;
            start = System.currentTimeMillis();
        }
    }

    public synchronized void stopRecording() {
        if (file == null) return;
        File f = file;
        OnVideoSavedCallback cb = callback;
        // Frames are drawn only at stop, not captured: 2500 ms at 30 fps gives 75 JPEG frames, and
        // always at least one.
        long t0 = start, n = Math.max(1, (System.currentTimeMillis() - start) * frameRate / 1000);
        float k = Math.min(1f, 320f / Math.max(resolution.getWidth(), resolution.getHeight()));
        // The longer side is capped at 320, so 640x480 becomes 320x240, and the frames are written
        // one after another as JPEG, not as CameraX's MP4.
        Size s = new Size(Math.max(1, Math.round(resolution.getWidth() * k)), Math.max(1, Math.round(resolution.getHeight() * k)));
        file = null;
        executor.execute(() -> {
            try (FileOutputStream out = new FileOutputStream(f)) {
                for (long i = 0; i < n; i++) frame(s, lensFacing, t0 + i * 1000 / frameRate, false).compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                cb.onError(ERROR_MUXER, "MediaMuxer creation failed!", e);
                return;
            }
            cb.onVideoSaved(f);
        });
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(File file);

        void onError(int videoCaptureError, String message, Throwable cause);
    }
}

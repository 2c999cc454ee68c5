/*
 * Timer task that measures elapsed recording time from the activity's recordStartTime, posts the
 * formatted value through TextUpdater and stops recording once maxDurationMs is exceeded.
 */
package app.media.camera;

import android.os.Handler;
import android.os.Looper;

import b.v.t;

import com.ralvebex.aifangjin.ui.media.CameraActivity;

import java.util.TimerTask;

public class RecordTimerTask extends TimerTask {

    public final CameraActivity activity;

    public RecordTimerTask(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        long recordTime = currentTimeMillis - activity.recordStartTime;
        String formatTime = t.formatDuration(recordTime);
        // A TimerTask runs on the Timer's own thread, so the text update is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new TextUpdater(this, formatTime));
        if (recordTime > activity.maxDurationMs) {
            activity.stopRecording(true);
        }
    }
}

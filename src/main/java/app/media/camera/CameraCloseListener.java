/*
 * Closes the camera screen by calling stopRecording(false) and then finishing the activity after a
 * short delay.
 */
package app.media.camera;

import android.os.Handler;
import android.view.View;

import com.ralvebex.aifangjin.ui.media.CameraActivity;

public final class CameraCloseListener implements View.OnClickListener {
    public CameraCloseListener(CameraActivity cameraActivity) {
        activity = cameraActivity;
    }

    public final CameraActivity activity;

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        activity.stopRecording(false);
        // finish runs 500 ms later on the looper of the thread that created this Handler, not
        // right after the stop call.
        new Handler().postDelayed(() -> activity.finish(), 500);
    }
}

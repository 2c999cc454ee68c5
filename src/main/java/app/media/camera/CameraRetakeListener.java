/*
 * Discards the last photo and puts the camera screen back in its image-not-started state for
 * another shot.
 */
package app.media.camera;

import android.view.View;

import com.ralvebex.aifangjin.ui.media.CameraActivity;

import java.io.File;

public final class CameraRetakeListener implements View.OnClickListener {
    public final CameraActivity activity;

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        // Clearing muted re-enables the shutter; CaptureRecordListener sets it to block repeat
        // taps once a photo is requested.
        activity.muted = false;
        File file = new File(activity.photoPath);
        if (file.exists()) {
            file.delete();
        }
        activity.applyState(CameraActivity.CameraState.imageNotStart);
    }

    public CameraRetakeListener(CameraActivity cameraActivity) {
        activity = cameraActivity;
    }
}

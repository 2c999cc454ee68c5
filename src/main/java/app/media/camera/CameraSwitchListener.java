/*
 * Flips between the front and back cameras, saving the new facing on the activity and restarting
 * the camera view with it.
 */
package app.media.camera;

import android.view.View;

import com.ralvebex.aifangjin.ui.media.CameraActivity;
import com.ralvebex.aifangjin.widget.ICameraView;

public final class CameraSwitchListener implements View.OnClickListener {
    public final CameraActivity activity;

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        // Only FRONT switches to BACK; any other stored facing leads to FRONT.
        if (activity.cameraFacing == ICameraView.CameraFacing.FRONT) {
            activity.cameraFacing = ICameraView.CameraFacing.BACK;
            activity.cameraView.startCamera(ICameraView.CameraFacing.BACK);
        } else {
            activity.cameraFacing = ICameraView.CameraFacing.FRONT;
            activity.cameraView.startCamera(ICameraView.CameraFacing.FRONT);
        }
    }

    public CameraSwitchListener(CameraActivity cameraActivity) {
        activity = cameraActivity;
    }
}

/*
 * Closes the crop screen when its close control is tapped, without saving or delivering any image.
 */
package app.media.camera;

import android.view.View;

import com.ralvebex.aifangjin.ui.media.CaptureActivity;

public final class CaptureCloseListener implements View.OnClickListener {
    public final CaptureActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public CaptureCloseListener(CaptureActivity captureActivity) {
        activity = captureActivity;
    }
}

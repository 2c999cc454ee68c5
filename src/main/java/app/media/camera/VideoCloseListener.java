/*
 * Closes the video player when its close control is tapped, without notifying any delete listener.
 */
package app.media.camera;

import android.view.View;

import com.ralvebex.aifangjin.ui.media.VideoPlayActivity;

public final class VideoCloseListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public VideoCloseListener(VideoPlayActivity videoPlayActivity) {
        activity = videoPlayActivity;
    }
}

/*
 * Holds a video's play state and applies each state change to the player's controls. setState
 * always stores the new state. When a listener is set and its client has a control view, entering
 * playing starts a progress timer that fires every 400 ms, and pause or complete stops it. Each of
 * these states also updates the play icon, and complete additionally resets the time labels and
 * the seek bar.
 */
package app.widget.listener;

import android.util.Size;

import b.v.t;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.widget.VideoClient;

import java.util.Timer;

public class VideoState {

    public PlayState state;

    public StateListener listener;

    /**
     * Marker type with no methods; setState treats any listener as a
     * VideoClient.PlaybackStateListener.
     */
    public interface StateListener {
    }

    public String url;

    public Size size;

    public VideoState() {
        state = PlayState.notStart;
    }

    /**
     * 设置播放状态。
     */
    public void setState(PlayState stateType) {
        state = stateType;
        if (listener != null) {
            // Any other StateListener implementation makes this cast throw ClassCastException.
            VideoClient.PlaybackStateListener actualListener = (VideoClient.PlaybackStateListener) listener;
            if (actualListener.client.controlView != null) {
                switch (stateType) {
                    case notStart: {
                        break;
                    }
                    case playing: {
                        VideoClient client = actualListener.client;
                        // The old timer is cancelled first, so repeated calls with playing never
                        // leave two timers posting progress.
                        if (client.timer != null) {
                            client.timer.cancel();
                            client.timer = null;
                        }
                        client.timer = new Timer();
                        // The first run happens at once and later runs every 400 ms; each run
                        // posts an update to the main looper.
                        client.timer.schedule(new VideoProgressTask(client), 0, 400);
                        client.controlView.getPlayIcon().setImageResource(R.mipmap.video_icon_playing);
                        // Updates the controls at once instead of waiting for the first timer
                        // post.
                        VideoClient.updateProgress(client);
                        break;
                    }
                    case pause: {
                        VideoClient client = actualListener.client;
                        if (client.timer != null) {
                            client.timer.cancel();
                            client.timer = null;
                        }
                        client.controlView.getPlayIcon().setImageResource(R.mipmap.video_icon_paused);
                        break;
                    }
                    case complete: {
                        VideoClient client = actualListener.client;
                        if (client.timer != null) {
                            client.timer.cancel();
                            client.timer = null;
                        }
                        client.controlView.getPlayIcon().setImageResource(R.mipmap.video_icon_paused);
                        client.controlView.getStartTime().setText("00:00");
                        // The end time shows the full duration, while the start time and the seek
                        // bar go back to zero.
                        client.controlView.getEndTime().setText(t.formatDuration(client.mediaPlayer.getDuration()));
                        client.controlView.getSeekBar().setProgress(0);
                        break;
                    }
                }
            }
        }
    }

    public enum PlayState {

        notStart,

        playing,

        pause,

        complete
    }
}

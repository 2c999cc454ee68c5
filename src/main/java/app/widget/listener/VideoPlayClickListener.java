/*
 * Toggles playback on the VideoClient according to its current play state.
 */
package app.widget.listener;

import android.view.View;

import com.ralvebex.aifangjin.widget.VideoClient;

/**
 * 播放/暂停点击事件处理器。
 */
public final class VideoPlayClickListener implements View.OnClickListener {

    public final VideoClient client;

    public VideoPlayClickListener(VideoClient client) {
        this.client = client;
    }

    @Override
    public void onClick(View view) {
        switch (client.playbackState.state) {
            // Before playback has started, the button does nothing.
            case notStart: {
                break;
            }
            case pause: {
                // The state is set before the player call, so the progress timer and the icon
                // update happen first.
                client.playbackState.setState(VideoState.PlayState.playing);
                client.mediaPlayer.start();
                break;
            }
            case playing: {
                client.playbackState.setState(VideoState.PlayState.pause);
                client.mediaPlayer.pause();
                break;
            }
            case complete: {
                // After playback has completed, a tap prepares the video again instead of resuming
                // it.
                client.reprepare();
                break;
            }
        }
    }
}

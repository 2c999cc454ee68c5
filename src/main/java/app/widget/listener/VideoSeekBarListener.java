/*
 * Seek bar handling for VideoClient: a drag pauses playback, and the release seeks the player to
 * the chosen point.
 */
package app.widget.listener;

import android.widget.SeekBar;

import com.ralvebex.aifangjin.widget.VideoClient;

/**
 * 视频播放进度改变处理器。
 */
public class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoClient client;

    public VideoSeekBarListener(VideoClient client) {
        this.client = client;
    }

    /**
     * Progress changes during the drag are ignored; the seek happens only on release.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 手动拖动，暂时暂停播放
        if (client.playbackState.state == VideoState.PlayState.playing) {
            // Pausing here leaves the state at pause, so onStopTrackingTouch then takes the seek
            // path.
            client.mediaPlayer.pause();
            client.playbackState.setState(VideoState.PlayState.pause);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (client.playbackState.state) {
            case notStart: {
                break;
            }
            case pause: {
                client.showLoading();
                // 跳转到指定位置播放
                client.mediaPlayer.seekTo((int) ((float) client.mediaPlayer.getDuration() * seekBar.getProgress() / 100f));
                break;
            }
            case playing: {
                // A release while the state is playing makes no seek.
                break;
            }
            case complete: {
                client.reprepare();
                break;
            }
        }
    }
}

/*
 * Hosts a MediaPlayer that draws onto an inflated SurfaceView and keeps an optional control bar
 * and loading view in step with it. setVideoUrl resolves the path and starts async preparation.
 * The prepared listener then stores the video size, resizes the surface to the screen and starts
 * playback, while the seek, completion and error listeners update the shared VideoState. Control
 * and loading views are attached later through their setters, so each use of them checks for null.
 * The lifecycle observer pauses on stop and releases the player on destroy, after which
 * mediaPlayer is null.
 */
package com.ralvebex.aifangjin.widget;

import app.download.ApiClient;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.util.CommonUtils;
import app.media.MediaConstants;
import app.util.ImageLoader;
import app.widget.listener.ActivityLifecycleObserver;
import app.widget.listener.VideoPlayClickListener;
import app.widget.listener.VideoSeekBarListener;
import app.widget.listener.VideoState;

import java.io.IOException;
import java.util.Timer;
import com.ralvebex.aifangjin.R;

@SuppressLint({"RestrictedApi", "SetTextI18n"})
public class VideoClient extends LinearLayout {
    // Handed out by getVideoLifecycle so the host activity can forward stop and destroy events;
    // resume does nothing.
    public ActivityLifecycleObserver videoLifecycle;
    // Shared playback record holding the raw url, the video size once prepared and the current
    // play state.
    public VideoState playbackState;

    public SurfaceView surfaceView;
    public VideoControlView controlView;
    public View loadingView;

    // Set to null by onActivityDestroy after release; methods that may run later check for that.
    public MediaPlayer mediaPlayer;
    public BaseActivity activity;
    public Timer timer;

    public VideoClient(Context context, AttributeSet attr) {
        super(context, attr);
        // The context is cast, so the view must be inflated with a BaseActivity context or
        // construction throws ClassCastException.
        this.activity = (BaseActivity) context;
        inflate(context, R.layout.widget_video_client, this);
        setGravity(Gravity.CENTER);

        this.surfaceView = findViewById(R.id.video_surface);
        this.videoLifecycle = new VideoLifecycleImpl();
        this.mediaPlayer = new MediaPlayer();
        this.playbackState = new VideoState();

        mediaPlayer.setScreenOnWhilePlaying(true);
        // All player and surface callbacks are registered before any data source is set, so the
        // first prepare and the surface creation are already handled.
        mediaPlayer.setOnPreparedListener(new PreparedListener());
        mediaPlayer.setOnErrorListener(new ErrorListener());
        mediaPlayer.setOnCompletionListener(new CompletionListener());
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener());
        playbackState.listener = new PlaybackStateListener();
        surfaceView.getHolder().addCallback(new SurfaceCallback());
    }

    // Fills both time labels and sets the seek bar as a percentage of the duration, e.g. position
    // 30000 ms of 120000 ms gives 25. Returns early if no controls are attached or the player was
    // released.
    public static void updateProgress(VideoClient client) {
        if (client.controlView == null || client.mediaPlayer == null) return;
        client.controlView.getStartTime().setText(CommonUtils.formatDuration(client.mediaPlayer.getCurrentPosition()));
        client.controlView.getEndTime().setText(CommonUtils.formatDuration(client.mediaPlayer.getDuration()));
        client.controlView.getSeekBar().setProgress((int) (((float) client.mediaPlayer.getCurrentPosition() / client.mediaPlayer.getDuration()) * 100));
    }

    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    // Sizes the surface to the screen while keeping the video's aspect ratio, and does nothing
    // until onPrepared has stored the size. In portrait a wider-than-tall video fills the width,
    // e.g. 1920x1080 on a 1080x1920 screen gives 1080x607.
    public void adjustVideoSize() {
        final int orientation = getScreenOrientation();
        final Size size = playbackState.size;
        if (size == null) return;

        LayoutParams params = (LayoutParams) surfaceView.getLayoutParams();
        // Positive only when the video is wider than tall; square and tall videos take the else
        // branches.
        final int scale = size.getWidth() - size.getHeight();

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (controlView != null) controlView.getFullScreenIcon().setImageResource(R.mipmap.video_fullscreen_portrait);
            if (scale > 0) {
                params.width = CommonUtils.getScreenWidth();
                params.height = (int) ((CommonUtils.getScreenWidth()) * ((float) size.getHeight() / size.getWidth()));
            } else if (((float) CommonUtils.getScreenHeight() / CommonUtils.getScreenWidth()) - ((float) size.getHeight() / size.getWidth()) > 0) {
                params.width = CommonUtils.getScreenWidth();
                params.height = (int) ((CommonUtils.getScreenWidth()) * ((float) size.getHeight() / size.getWidth()));
            } else {
                params.width = (int) ((CommonUtils.getScreenHeight()) * ((float) size.getWidth() / size.getHeight()));
                params.height = CommonUtils.getScreenHeight();
            }
        } else {
            if (controlView != null) controlView.getFullScreenIcon().setImageResource(R.mipmap.video_fullscreen_landscape);
            if (scale > 0) {
                // In landscape a wide video fits the height when the screen is relatively wider
                // than the video, else the width; square and tall videos always fit the height.
                if (((float) CommonUtils.getScreenWidth() / CommonUtils.getScreenHeight()) - ((float) size.getWidth() / size.getHeight()) > 0) {
                    params.width = (int) ((CommonUtils.getScreenHeight()) * ((float) size.getWidth() / size.getHeight()));
                    params.height = CommonUtils.getScreenHeight();
                } else {
                    params.width = CommonUtils.getScreenWidth();
                    params.height = (int) ((CommonUtils.getScreenWidth()) * ((float) size.getHeight() / size.getWidth()));
                }
            } else {
                params.width = (int) ((CommonUtils.getScreenHeight()) * ((float) size.getWidth() / size.getHeight()));
                params.height = CommonUtils.getScreenHeight();
            }
        }
        surfaceView.setLayoutParams(params);
    }

    // Requests the opposite orientation; any value other than landscape, including undefined,
    // switches to landscape.
    public void toggleOrientation(View view) {
        int orientation = getScreenOrientation();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public final void showLoading() {
        if (loadingView != null) loadingView.setVisibility(VISIBLE);
    }

    public void setVideoUrl(String path) {
        // The raw path is stored before the empty check, so reprepare retries with the unresolved
        // value; an empty or null path is stored and nothing more happens.
        playbackState.url = path;
        if (TextUtils.isEmpty(path)) return;

        // Paths that are neither internal-storage paths nor start with http are treated as
        // relative and joined onto the storage base from ApiClient.url.
        if (!MediaConstants.isInternalStoragePath(path) && !path.startsWith("http")) {
            path = ImageLoader.concat(ApiClient.url("https://video-storage.example/"), path);
        }
        try {
            // Loading is shown before preparing and is hidden by onPrepared, or right here if
            // setDataSource throws.
            showLoading();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (loadingView != null) loadingView.setVisibility(GONE);
            CommonUtils.showToast("播放失败");
        }
    }

    // Prepares the current source again, which the player needs after stop, for example after
    // completion, before it can start. If prepareAsync throws, reset returns the player to idle so
    // setVideoUrl can set the stored url again.
    public final void reprepare() {
        if (mediaPlayer == null) return;
        showLoading();
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            mediaPlayer.reset();
            setVideoUrl(playbackState.url);
        }
    }

    public ActivityLifecycleObserver getVideoLifecycle() {
        return videoLifecycle;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        // Hidden at once; it becomes visible only through showLoading.
        loadingView.setVisibility(GONE);
    }

    public void setVideoControlView(VideoControlView controlView) {
        this.controlView = controlView;

        // The seek and play listeners receive this client, and the full-screen icon toggles
        // orientation.
        controlView.getSeekBar().setOnSeekBarChangeListener(new VideoSeekBarListener(this));
        controlView.getPlayIcon().setOnClickListener(new VideoPlayClickListener(this));
        controlView.getFullScreenIcon().setOnClickListener(this::toggleOrientation);
    }

    public class VideoLifecycleImpl implements ActivityLifecycleObserver {
        @Override
        public void onActivityResume() {

        }

        @Override
        public void onActivityStop() {
            // Only a playing player is paused, so a stop while paused or completed leaves the
            // recorded state alone.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (playbackState != null) playbackState.setState(VideoState.PlayState.pause);
            }
        }

        @Override
        public void onActivityDestroy() {
            if (mediaPlayer != null) {
                try {
                    // stop throws IllegalStateException in states that do not allow it, such as
                    // idle; catching it lets release still run.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
                // Nulling lets updateProgress, reprepare and onActivityStop skip the released
                // player.
                mediaPlayer = null;
            }
        }
    }

    public class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // The size is stored before adjustVideoSize runs, because that method returns early
            // without it.
            playbackState.size = new Size(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            playbackState.setState(VideoState.PlayState.playing);
            // The control bar starts hidden and appears only once a video is ready.
            if (controlView != null) controlView.setVisibility(VISIBLE);
            if (loadingView != null) loadingView.setVisibility(GONE);
            adjustVideoSize();

            mediaPlayer.start();
        }
    }

    public class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            CommonUtils.showToast("播放失败");
            // Returning true marks the error as handled, so the player does not go on to call
            // onCompletion.
            return true;
        }
    }

    public class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // After stop the player must be prepared again before it can restart, which reprepare
            // does.
            mediaPlayer.stop();
            playbackState.setState(VideoState.PlayState.complete);
        }
    }

    public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {
            if (loadingView != null) loadingView.setVisibility(GONE);
            playbackState.setState(VideoState.PlayState.playing);
            // Playback restarts after every completed seek, whatever state it was in before.
            mediaPlayer.start();
        }
    }

    public class SurfaceCallback implements SurfaceHolder.Callback {
        /**
         * 显示：创建完成
         * <p>触发{@link MediaPlayer#setDisplay(SurfaceHolder)}</p>
         */
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            mediaPlayer.setDisplay(surfaceHolder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        }
    }

    public class PlaybackStateListener implements VideoState.StateListener {
        /**
         * Gives the state listener a handle on the enclosing client.
         */
        public final VideoClient client = VideoClient.this;
    }
}

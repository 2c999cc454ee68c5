/*
 * Inflates the playback control bar, looks up its play button, full-screen button, two time labels
 * and seek bar, and exposes them through getters. It starts hidden; VideoClient makes it visible
 * once a video is prepared, wires click and seek listeners onto these children and writes the
 * times and progress into them.
 */
package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.ralvebex.aifangjin.R;

public class VideoControlView extends LinearLayout {
    public ImageView playIcon;
    public ImageView fullScreenIcon;
    public TextView startTime;
    public TextView endTime;
    public SeekBar seekBar;

    public VideoControlView(Context context, AttributeSet attr) {
        super(context, attr);
        inflate(context, R.layout.widget_video_control, this);
        setVisibility(GONE);

        playIcon = findViewById(R.id.video_play_icon);
        fullScreenIcon = findViewById(R.id.video_full_screen);
        startTime = findViewById(R.id.video_start_time);
        endTime = findViewById(R.id.video_end_time);
        seekBar = findViewById(R.id.video_seek_bar);
    }

    public TextView getEndTime() {
        return endTime;
    }

    public ImageView getFullScreenIcon() {
        return fullScreenIcon;
    }

    public ImageView getPlayIcon() {
        return playIcon;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public TextView getStartTime() {
        return startTime;
    }
}

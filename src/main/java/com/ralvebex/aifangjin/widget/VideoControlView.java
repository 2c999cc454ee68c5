package com.ralvebex.aifangjin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Control bar that VideoClient fills and wires up through these getters.
 */
public class VideoControlView extends LinearLayout {
    public ImageView playIcon;
    public ImageView fullScreenIcon;
    public TextView startTime;
    public TextView endTime;
    public SeekBar seekBar;

    public VideoControlView(Context context, AttributeSet attr) {
        super(context, attr);
        inflate(context, 2131493144, this);
        // Stays hidden until VideoClient's PreparedListener shows it, after the video size is
        // known.
        setVisibility(GONE);

        playIcon = findViewById(2131296663);
        fullScreenIcon = findViewById(2131296474);
        startTime = findViewById(2131296798);
        endTime = findViewById(2131296438);
        seekBar = findViewById(2131296759);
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

/*
 * A video picker tile that stores a video path, shows a play icon when the path is non-empty, and
 * loads a cover into coverView with Glide using center crop and 5 dp rounded corners. setVideo
 * always uses mode 0 and the video placeholder; any other mode uses the picture placeholder. Paths
 * that are neither internal storage paths nor start with "http" are first joined to the storage
 * base URL.
 */
package com.ralvebex.aifangjin.widget;

import app.download.ApiClient;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralvebex.aifangjin.R;

import app.util.CommonUtils;

import app.util.ImageLoader;
import app.media.MediaConstants;

public class ISelectVideo extends LinearLayout {

    public Context context;
    public ImageView coverView;
    public ImageView playIcon;

    public String video;

    public ISelectVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.widget_select_video, this);
        coverView = findViewById(R.id.picture);
        playIcon = findViewById(R.id.play);

        // Starting with null hides the play icon and hands Glide a null model.
        setVideo(null);
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String value) {
        loadVideo(value, 0);
    }

    public void loadVideo(String value, int mode) {
        // The field keeps the caller's string. Only the local copy is prefixed below, so getVideo
        // returns a relative path unchanged.
        video = value;
        if (TextUtils.isEmpty(value)) {
            playIcon.setVisibility(View.GONE);
        } else {
            playIcon.setVisibility(View.VISIBLE);
        }
        // Relative paths are resolved against the storage host
        if (value != null &&
                !MediaConstants.isInternalStoragePath(value) &&
                !value.startsWith("http")) {
            value = ImageLoader.concat(ApiClient.url("https://storage.example/"), value);
        }
        // The two branches differ only in the placeholder image; for example loadVideo(path, 1)
        // shows the picture placeholder while loading.
        if (mode == 0) {
            Glide.with(context)
                    .load(value)
                    .placeholder(R.mipmap.video_placeholder)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(CommonUtils.dpToPx(5)))
                    .into(coverView);
        } else {
            Glide.with(context)
                    .load(value)
                    .placeholder(R.mipmap.picture_placeholder)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(CommonUtils.dpToPx(5)))
                    .into(coverView);
        }
    }

}

/*
 * Plays one video whose path comes from the static previewBuilder, in a VideoClient that receives
 * its control bar and loading spinner in initView. The client's lifecycle object observes this
 * activity. The edit button shows only when builder.edit is set and goes to a delete listener.
 */
package com.ralvebex.aifangjin.ui.media;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.base.BaseActivity;
import app.media.camera.VideoCloseListener;
import app.media.camera.VideoDeleteClickListener;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;
import com.ralvebex.aifangjin.widget.VideoClient;
import com.ralvebex.aifangjin.widget.VideoControlView;

public class VideoPlayActivity extends BaseActivity {

    public static MediaPreviewBuilder previewBuilder;

    public VideoClient videoClient;public ProgressBar loadingView;
    public ImageView editButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_videoplay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MediaPreviewBuilder builder = previewBuilder;
        if(builder!=null){
            // Without a builder, no video URL is set and the edit button stays hidden.
            editButton.setVisibility(builder.edit ? View.VISIBLE : View.GONE);
            videoClient.setVideoUrl(previewBuilder.path);
        }else{
            editButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // initData relies on this having run first, since it uses the client and the edit button
        // bound here.
        videoClient = findViewById(R.id.videoClient);
        loadingView = findViewById(R.id.loadingView);
        editButton = findViewById(R.id.editButton);
        VideoControlView videoControlView = findViewById(R.id.videoControlView);
        videoClient.setVideoControlView(videoControlView);
        videoClient.setLoadingView(loadingView);
        // Registering the client's lifecycle observer lets it follow this activity's lifecycle
        // events without extra calls here.
        getLifecycle().addObserver(videoClient.getVideoLifecycle());
    }

    @Override
    public void initListener() {
        findViewById(R.id.backButton).setOnClickListener(new VideoCloseListener(this));
        editButton.setOnClickListener(new VideoDeleteClickListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // should adjust the video size when orientation changed
        videoClient.adjustVideoSize();
    }

}

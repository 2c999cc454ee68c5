/*
 * Shows a four-column grid for picking photos or videos from the device, configured by the static
 * selectBuilder. initView replaces the title bar content with a custom layout holding the album
 * selector and confirm text, and sets up the adapter. initData then gives the adapter the builder
 * and starts a background scan whose results go to a SelectDataListener. The album selector
 * toggles a pull-down list whose open state turns the arrow icon, and confirm and back go to their
 * own listeners.
 */
package com.ralvebex.aifangjin.ui.media;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaSelectAdapter;
import app.base.BaseActivity;
import app.media.camera.AlbumAdapterListener;
import app.media.camera.AlbumToggleListener;
import app.media.camera.SelectCloseListener;
import app.media.camera.SelectConfirmListener;
import app.media.camera.SelectDataListener;
import app.media.ImageScanTask;
import app.media.ShortVideoScanTask;
import app.media.VideoScanTask;

import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.MediaSelectBuilder;
import com.ralvebex.aifangjin.widget.AlbumsPullDownView;
import com.ralvebex.aifangjin.widget.IMainTitle;

@SuppressLint("SetTextI18n")
public class SelectMediaActivity extends BaseActivity {

    public static MediaSelectBuilder selectBuilder;

    public RecyclerView recyclerView;
    public MediaSelectAdapter mediaAdapter;
    public LinearLayout albumContainer;
    public TextView confirmText;
    public AlbumsPullDownView albumsPullDown;
    public IMainTitle titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MediaSelectBuilder builder = selectBuilder;
        // With no builder, nothing is scanned and the grid stays empty.
        if(builder!=null){
            // The adapter exists only after initView, so initView must run before this.
            mediaAdapter.builder = builder;
            ((TextView) albumContainer.getChildAt(0)).setText(
                    selectBuilder.mediaType==0?"所有照片":"所有视频");
            int mediaType = selectBuilder.mediaType;
            SelectDataListener listener = new SelectDataListener(this);
            // Type 0 scans images and type 1 scans videos, each on a new thread so the UI thread
            // is not blocked. Any other type starts no scan, even though the label reads as
            // videos.
            switch (mediaType){
                case 0:// 选择所有照片
                    new Thread(new ImageScanTask(mediaType,listener)).start();
                    break;
                case 1:// 选择所有视频
                    // From Android 10 (Q) onward ShortVideoScanTask is used; older versions use
                    // VideoScanTask.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        new Thread(new ShortVideoScanTask(mediaType,listener)).start();
                    } else {
                        new Thread(new VideoScanTask(mediaType,listener)).start();
                    }
                    break;
            }
        }
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        View customView = LayoutInflater.from(activity).inflate(R.layout.title_media_select, null);
        // The title bar's default content is removed before the custom layout is added, so only
        // the media title shows.
        titleBar.contentLayout.removeAllViews();
        customView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.contentLayout.addView(customView);
        // These lookups run after the custom title is attached, so they also find views defined in
        // that inflated layout.
        albumContainer = findViewById(R.id.albumContainer);
        confirmText = findViewById(R.id.ok);
        albumsPullDown = findViewById(R.id.albumsPullDown);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        MediaSelectAdapter mediaSelectAdapter = new MediaSelectAdapter();
        mediaAdapter = mediaSelectAdapter;
        mediaSelectAdapter.listener = new AlbumAdapterListener(this);
        recyclerView.setAdapter(mediaSelectAdapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.backButton).setOnClickListener(new SelectCloseListener(this));
        albumContainer.setOnClickListener(new AlbumToggleListener(this));
        albumsPullDown.setOptionListener(new MediaSelectCallback(this));
        confirmText.setOnClickListener(new SelectConfirmListener(this));
    }

    /** Turns the album arrow as the drop-down opens or closes. */
    public static class MediaSelectCallback implements AlbumsPullDownView.OnOptionListener {
        public final SelectMediaActivity activity;

        public MediaSelectCallback(SelectMediaActivity activity) {
            this.activity = activity;
        }

        /**
         * Expects the album container's second child to be an ImageView; its first child is the
         * TextView labelled in initData.
         */
        public void onExpandChanged(boolean isExpand) {
            ((ImageView) activity.albumContainer.getChildAt(1)).
                    setImageResource(isExpand ? R.mipmap.icon_dowm : R.mipmap.icon_up);
        }
    }
}

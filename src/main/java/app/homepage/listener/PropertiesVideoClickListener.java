/*
 * On click, opens a media preview of the detail screen's video. The URL from videoView.getVideo()
 * is passed to MediaPreviewBuilder with media type 1.
 */
package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.bean.MediaPreviewBuilder;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;

/**
 *   详情页面视频回调
 */
public class PropertiesVideoClickListener implements View.OnClickListener {
	public final PropertiesDetailActivity activity;

	public PropertiesVideoClickListener(PropertiesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		//点击后播放视频
		String videoUrl=this.activity.videoView.getVideo();
		new MediaPreviewBuilder().mediaType(1).path(videoUrl).preview(this.activity.activity);
	}
}

/*
 * Opens an image picker whose crop size matches the poster image view's current width and height.
 * The picker receives the media already selected and a MakePosterReadyListener for the result.
 */
package app.homepage.listener;

import android.view.View;

import com.ralvebex.aifangjin.bean.RectSize;
import com.ralvebex.aifangjin.ui.homepage.activity.MakePosterActivity;

import app.media.PickerLauncher.Config;

/**
 * 按海报图片尺寸打开图片选择
 */
public final class PosterImagePickListener implements View.OnClickListener {
	public final MakePosterActivity activity;
	//构造器
	public PosterImagePickListener(MakePosterActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		// A view that has not been laid out reports 0, so such a click does nothing and the crop
		// size is never zero.
		if (activity.posterImage.getWidth() == 0 || activity.posterImage.getHeight() == 0)return;
		Config config = new Config();
		//选择框
		config.selectable = true;
		config.cropSize=new RectSize().width(activity.posterImage.getWidth()).height(activity.posterImage.getHeight());
		config.selected = activity.mediaList;//已选图片路径资源
		config.listener  = new MakePosterReadyListener(activity);
		config.build(activity.activity).show();
	}
}

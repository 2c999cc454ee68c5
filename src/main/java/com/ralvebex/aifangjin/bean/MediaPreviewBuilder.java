/*
 * Collects preview options through chained setters, then opens the matching screen. preview does
 * not pass the builder through the Intent; it stores the builder in a static field of the target
 * activity. A second preview therefore replaces the builder that the first screen would read.
 */
package com.ralvebex.aifangjin.bean;

import android.content.Context;
import android.content.Intent;

import com.ralvebex.aifangjin.ui.media.ImagePreviewActivity;
import com.ralvebex.aifangjin.ui.media.VideoPlayActivity;

public class MediaPreviewBuilder {
	/**
	 * edit defaults to false and mediaType to 0, so a builder left unconfigured opens the image
	 * preview with edit off.
	 */
	public boolean edit = false;
	public int mediaType = 0; //媒体类型 (0 图片,1视频)
	public int position; //位置
	public String path; //预览图片/视频地址
	public OnDeleteListener deleteListener;

	public MediaPreviewBuilder edit(boolean edit) {
		this.edit = edit;
		return this;
	}

	public MediaPreviewBuilder mediaType(int mediaType) {
		this.mediaType = mediaType;
		return this;
	}

	public MediaPreviewBuilder position(int position) {
		this.position = position;
		return this;
	}

	public MediaPreviewBuilder path(String path) {
		this.path = path;
		return this;
	}

	public MediaPreviewBuilder deleteListener(OnDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
		return this;
	}

	/**
	 * mediaType 0 opens the image preview, and any other value, 1 included, opens the video
	 * player. The static field is set before startActivity, so it is already in place when the new
	 * activity starts.
	 */
	public void preview(Context context) {
		if (mediaType == 0) {
			ImagePreviewActivity.previewBuilder = this;
			context.startActivity(new Intent(context, ImagePreviewActivity.class));
		} else {
			VideoPlayActivity.previewBuilder = this;
			context.startActivity(new Intent(context, VideoPlayActivity.class));
		}
	}

	public interface OnDeleteListener {
		void onDelete();
	}
}

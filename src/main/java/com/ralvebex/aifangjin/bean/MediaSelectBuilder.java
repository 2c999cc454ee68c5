/*
 * Gathers media-picking options through chained setters, then launches either the album picker or
 * the camera screen. Each entry point sets selectType and stores the builder in a static field of
 * the activity it opens, and that activity reads the builder from there. The two listener types
 * deliver a list of picked items or one captured item.
 */
package com.ralvebex.aifangjin.bean;

import android.content.Context;
import android.content.Intent;

import com.ralvebex.aifangjin.ui.media.CameraActivity;
import com.ralvebex.aifangjin.ui.media.SelectMediaActivity;

import java.util.List;

public class MediaSelectBuilder {
	public boolean crop; //是否裁切
	public int mediaType; //媒体类型 (0 图片,1视频)
	/**
	 * selectType has no setter; select and take overwrite it, so any value assigned directly is
	 * lost.
	 */
	public int selectType; //选择类型 (0 从相册选择,1从相机拍摄选择)
	public int maxSize; //最大选择数
	public RectSize rectSize; //裁切尺寸
	/**
	 * The list reference is stored as given, so the builder and the caller share the same list
	 * object.
	 */
	public List<MediaBean> selectData; //已选择的媒体数据
	public OnSelectListener selectListener;
	public OnTakeListener takeListener;

	public MediaSelectBuilder crop(boolean crop) {
		this.crop = crop;
		return this;
	}

	public MediaSelectBuilder mediaType(int mediaType) {
		this.mediaType = mediaType;
		return this;
	}

	public MediaSelectBuilder maxSize(int maxSize) {
		this.maxSize = maxSize;
		return this;
	}

	public MediaSelectBuilder rectSize(RectSize rectSize) {
		this.rectSize = rectSize;
		return this;
	}

	public MediaSelectBuilder selectData(List<MediaBean> selectData) {
		this.selectData = selectData;
		return this;
	}

	public MediaSelectBuilder selectListener(OnSelectListener selectListener) {
		this.selectListener = selectListener;
		return this;
	}

	public MediaSelectBuilder takeListener(OnTakeListener takeListener) {
		this.takeListener = takeListener;
		return this;
	}

	/**
	 * Sets selectType to 0 before publishing the builder, so the picker sees the album mode it was
	 * opened for.
	 */
	public void select(Context context) {
		selectType = 0;
		SelectMediaActivity.selectBuilder = this;
		context.startActivity(new Intent(context, SelectMediaActivity.class));
	}

	/**
	 * Sets selectType to 1 before publishing the builder to the camera screen.
	 */
	public void take(Context context) {
		selectType = 1;
		CameraActivity.selectBuilder = this;
		context.startActivity(new Intent(context, CameraActivity.class));
	}

	public interface OnSelectListener {
		void onSelect(List<MediaBean> select);
	}

	public interface OnTakeListener {
		void onTake(MediaBean select);
	}
}

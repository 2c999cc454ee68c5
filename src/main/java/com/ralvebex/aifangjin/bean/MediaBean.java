package com.ralvebex.aifangjin.bean;

/**
 * One media file from the device: path, folder, size, duration, media type and a checked flag.
 */
public class MediaBean {
	public long duration;
	public long size;
	public boolean checked;
	public int mediaType; //0 图片,1视频
	public String path;
	public String folderName;
	public String folderPath;
}

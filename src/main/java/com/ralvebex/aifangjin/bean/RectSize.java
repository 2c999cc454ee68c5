package com.ralvebex.aifangjin.bean;

/**
 * Crop height and width set in a chained style, for example new RectSize().width(300).height(200).
 */
public class RectSize {
	public int height;
	public int width;

	public RectSize height(int height) {
		this.height = height;
		return this;
	}

	public RectSize width(int width) {
		this.width = width;
		return this;
	}
}

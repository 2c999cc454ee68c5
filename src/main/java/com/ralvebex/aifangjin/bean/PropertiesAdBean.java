package com.ralvebex.aifangjin.bean;

/**
 * 楼盘广告
 */
public class PropertiesAdBean {
	/**
	 * Id : 1
	 * CoverUrl : 封面图片 存储地址
	 * LinkUrl : 链接页面[为空时启用Action页面处理]
	 */

	public int Id;
	public String CoverUrl;
	/**
	 * Per the note above, an empty LinkUrl means Action handling instead of a link.
	 */
	public String LinkUrl;
	public String CreatedAt;
	public String UpdatedAt;
}

/*
 * A company news article with its category, text, cover, images, read and share counts,
 * publication state and a flag for the morning post column.
 */
package com.ralvebex.aifangjin.bean;

import java.util.List;

/**
 * 公司资讯
 */
public class InformationBean {
	public int Id;
	public int ManagerId;
	public InformationCategory Category;
	public String Name;
	public String Intro;
	public String Description;
	public String CoverUrl;
	public int ReadCount;
	public int ShareCount;
	public String CreatedAt;
	public String UpdatedAt;
	public int State;//状态：0草稿，1已发布，2审核中
	public int IsMorningPost;//是否早高峰: 0 不是, 1 是
	public List<ImagesBean> Images;
}

/*
 * A marketing poster with its owner id, cover image, timestamps, publication state and category.
 */
package com.ralvebex.aifangjin.bean;

/**
 * 营销海报采集
 */
public class AcquisitionPostersBean{
	public int Id;
	public int ManagerId;
	public String CoverUrl;//封面图片地址
	public String CreatedAt;
	public String UpdatedAt;
	public int State;//海报状态：0草稿，1已发布

	public AcquisitionPostersNavigationBean Category;
}

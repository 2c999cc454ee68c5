package com.ralvebex.aifangjin.bean;

import java.util.List;

/**
 * 导入房源
 */
public class ReqPostHousingResource {
	/**
	 * CoverUrl : 封面图片地址
	 * Name : 房源名称
	 * Intro : 一句话简介
	 * Description : 详细描述
	 * Price : 单价（元）
	 * AddSolution : 加住方案：1. 加陪同，2. 给优惠2%，3. 私人助理服务VIP锁盘，4. 带权益一键买房，(支持多选，以逗号分割)
	 * IsPrivate : 是否私盘
	 * VisibleRangeId : 可见范围：0 所有人，1 公司可见
	 * VideoUrl : 视频地址
	 * Images : []
	 */

	public int Id;
	public String CoverUrl;
	public String Name;
	public String Intro;
	public String Description;
	public double Price;
	public int AddSolution;
	/**
	 * IsShare here, where HousingResourceDetail has IsPrivate.
	 */
	public int IsShare;
	public int VisibleRangeId;
	public String VideoUrl;
	/**
	 * Plain image URLs, while the response beans carry ImagesBean objects.
	 */
	public List<String> Images;
	/**
	 * An id here, while HousingResourceDetail returns a nested Region object.
	 */
	public int RegionId;//区域ID
	public int State;//状态：0草稿，1已发布
}

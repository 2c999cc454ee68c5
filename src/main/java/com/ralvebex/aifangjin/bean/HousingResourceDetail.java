package com.ralvebex.aifangjin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable. Region and ImagesBean are Serializable too, so the whole object can be written.
 */
public class HousingResourceDetail implements Serializable {
	/**
	 * CoverUrl : 封面图片地址
	 * Name : 房源名称
	 * Intro : 一句话简介
	 * Description : 详细描述
	 * Price : 单价（元）
	 * AddSolution : 加住方案：1. 加陪同，2. 给优惠2%，3. 私人助理服务VIP锁盘，4. 带权益一键买房，(支持多选，以逗号分割)
	 * IsPrivate : 是否私盘
	 * VisibleRangeId : 可见范围：0 所有人，1经纪人可见, 2同公司可见, 3同部门可见
	 * RegionId : 区域
	 * VideoUrl : 视频地址
	 * Images : []
	 */

	public String CoverUrl;
	public String Name;
	public String Intro;
	public String Description;
	/**
	 * A double here, whereas RecommendedHousingBean keeps Price as a String.
	 */
	public double Price;
	public int AddSolution;
	public int IsPrivate;
	/**
	 * Per the note above: 0 everyone, 1 agents, 2 same company, 3 same department.
	 */
	public int VisibleRangeId;
	public HousingResourceRegion Region;
	public int State;//房源状态：0草稿，1已发布，2已下架，3已删除，4已推荐
	public String VideoUrl;
	public List<ImagesBean> Images;
}

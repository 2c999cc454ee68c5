package com.ralvebex.aifangjin.bean;

import java.util.List;

public class RecommendedHousingBean {
	public int Id;
	public int ManagerId;
	public String CoverUrl;
	public String Name;//房源名称
	public String Intro;//一句话简介
	public String Description;//详细描述
	/**
	 * A String here, while HousingResourceDetail and ReqPostHousingResource use double.
	 */
	public String Price; //单价（元）
	public int AddSolution; //加住方案: 1. 加陪同，2. 给优惠2%，3. 私人助理服务VIP锁盘，4. 带权益一键买房，（支持多选，以逗号分割）
	public String VideoUrl;
	public int ReadCount;
	public String CreatedAt;
	public String UpdatedAt;
	public int State; //房源状态：0草稿，1已发布，2已下架，3已推荐
	public int IsPrivate;//是否私盘
	/**
	 * 0 not bought, 1 bought.
	 */
	public int IsAddHome;//是否我要买：0 未买，1 已买
	public VisibleRangeBean VisibleRange;       //可见范围
	public VisibleRangeBean Region;
	public ProfileBean Profile;           //经纪人信息
	public List<ImagesBean> Images;         //封面图集

}

package com.ralvebex.aifangjin.bean;

import java.util.List;

/**
 * 活动
 */
public class ActiveDetailBean {
	/**
	 * Id : 1
	 * ManagerId : 2
	 * Name : 活动名
	 * Intro : 简介
	 * Description : 内容描述
	 * CoverUrl : 封面图片地址
	 * State : 活动状态：0草稿，1已发布
	 * ReadCount : 1000
	 * Limit : 最大报名数量 结束为0，非结束为-1
	 * SignupCount : 参与人数 中奖数
	 * ShareCount : 分享数量
	 */

	public int Id;
	public int ManagerId;
	public String Name;
	public String Intro;
	public String Description;
	public String CoverUrl;
	public String ReleasedAt;
	public int State;
	public int ReadCount;
	public String SignupStartAt;
	public String SignupEndAt;
	/**
	 * Per the note above, Limit is 0 once signup has ended and -1 while it has not.
	 */
	public int Limit;
	public int SignupCount;
	public int ShareCount;
	public String CreatedAt;
	public String UpdatedAt;
	/**
	 * Same fields as ActivitiesDetailBean, but this class is not Serializable, so it cannot be
	 * passed as a Serializable extra.
	 */
	public List<ImagesBean> Images;
}

package com.ralvebex.aifangjin.bean;

public class MarketingRemindBean {
	/**
	 * Id : 1
	 * Type : 商机类型：1 通知公告，2 资讯转发，3 经纪人转发，4 简历提醒
	 * ContentId : 内容主键
	 * VisitDate : 访问日期
	 * AccessTime : 访问时间
	 * ForwardCount : 转发次数
	 */

	public int Id;
	/**
	 * Per the note above: 1 notice, 2 news forward, 3 agent forward, 4 resume reminder.
	 */
	public int Type;
	public int ContentId;
	public String VisitDate;
	public int AccessTime;
	public int ForwardCount;
	public String CreatedAt;
	public String UpdatedAt;
	public ProfileBean Profile;
	public CustomerBean Customer;
	/**
	 * One content shape holds both article fields and activity signup fields.
	 */
	public ContentBean Content;

	/**
	 * Non-static inner class. Every ContentBean holds its enclosing MarketingRemindBean and cannot
	 * be created without one.
	 */
	public class ContentBean {
		/**
		 * Id : 1
		 * Name : 名称
		 * Description : 内容描述
		 * Intro : 简介
		 * ManagerId : 0
		 * State : 0草稿，1已发布
		 * CoverUrl : 封面图片 存储地址
		 * Images : 公司资讯图片
		 * ReadCount : 0
		 * Limit : 0最大中奖数量
		 */

		public int Id;
		public String Name;
		public String Description;
		public String Intro;
		public int ManagerId;
		public int State;
		public String CoverUrl;
		/**
		 * A single String here, not a list as in the other content beans.
		 */
		public String Images;
		public int ReadCount;
		public String ReleasedAt;
		public String CreatedAt;
		public String UpdatedAt;
		public ProfileBean Profile;
		public String SignupStartAt;
		public String SignupEndAt;
		public int Limit;
	}
}

package com.ralvebex.aifangjin.bean;

public class PrizeDirectoryItemBean {
	/**
	 * Id : 1
	 * Name : 名称
	 * Limit : 可中奖最大限制次数: 中奖次数
	 * Rate : 中奖概率
	 */

	public int Id;
	public String Name;
	public String Title;
	public String Description;
	public String CoverUrl;
	public int Limit;
	/**
	 * A String here, while LuckyDrawBean's RewardBean uses an int.
	 */
	public String Rate;
	public int Sort;
	public String CreatedAt;
	public String UpdatedAt;
}

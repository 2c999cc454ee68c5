package com.ralvebex.aifangjin.bean;

/**
 * Result of starting a draw; unlike LuckyDrawBean it holds the reward as a PrizeDirectoryItemBean.
 */
public class LuckyDrawStartBean {
	/**
	 * Id : 1
	 * RewardDate : 中奖日期yyyy-MM-dd
	 * State : 中奖状态：0等待开奖，1未中奖，2中奖
	 */

	public int Id;
	public String RewardDate;
	public String CreatedAt;
	public String UpdatedAt;
	public int State;
	public PrizeDirectoryItemBean Reward;

}

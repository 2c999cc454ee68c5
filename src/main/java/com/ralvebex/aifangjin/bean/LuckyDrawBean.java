/*
 * Lucky-draw status for a user, made of the lottery result with its reward and the list of days
 * the user signed in.
 */
package com.ralvebex.aifangjin.bean;

import java.util.List;

public class LuckyDrawBean {

	public LotteryBean Lottery;
	public List<SigninBean> Signin;

	/**
	 * One lottery result; State tells whether the draw has run and whether it won, and Reward
	 * describes the prize.
	 */
	public static class LotteryBean {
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
		public RewardBean Reward;

		/**
		 * Prize definition; Rate is an int here, whereas PrizeDirectoryItemBean holds it as a
		 * String.
		 */
		public static class RewardBean {
			/**
			 * Id : 1
			 * Name : 名称
			 * Limit : 可中奖最大限制次数: 中奖次数
			 * Rate : 中奖概率
			 */

			public int Id;
			public String Name;
			public int Limit;
			public int Rate;
			public String CreatedAt;
			public String UpdatedAt;
		}
	}

	/**
	 * One sign-in entry; SigninDate is kept as a string, not as a parsed date.
	 */
	public static class SigninBean {
		/**
		 * Id : 1
		 * SigninDate : 签到日期yyyy-MM-dd
		 */

		public int Id;
		public String CreatedAt;
		public String UpdatedAt;
		public String SigninDate;
	}
}

package com.ralvebex.aifangjin.bean;

/**
 * Pairs a sign-in state with a day value, both set by the constructor.
 */
public class LuckyDrawSignInBean {
	public int state;//   0未签到， 1已签到
	public long day;

	public LuckyDrawSignInBean(int state, long day) {
		this.state = state;
		this.day = day;
	}
}

/*
 * One forwarding request with its date, the requesting profile and the housing resource to
 * forward.
 */
package com.ralvebex.aifangjin.bean;

/**
 * 帮我转发
 */
public class HelpMeForwardBean {
	/**
	 * Id : 1
	 * ForwardDate : 转发日期
	 */

	public int Id;
	public String ForwardDate;
	public String CreatedAt;
	public ProfileBean Profile;
	public RecommendedHousingBean HousingResource;
}

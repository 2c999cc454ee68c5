/*
 * Recommendation settings of one manager, with timestamps.
 */
package com.ralvebex.aifangjin.bean;

/**
 * 公司经纪人推荐设置
 */
public class RefSettingsBean {
	public int Id;
	public int ManagerId;
	public int DisablePost;//不能发送转发帮我转发：0 可以，1 不可以
	public String CreatedAt;
	public String UpdatedAt;
}

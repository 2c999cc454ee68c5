/*
 * One activity the user signed up for, with the contact mobile, a comment and the activity detail.
 */
package com.ralvebex.aifangjin.bean;

/**
 * 我的活动
 */
public class MyActiveBean {
	public int Id;
	public int FromType;
	public ActiveDetailBean Activity;
	public String CreatedAt;
	public String UpdatedAt;
	public String Mobile;
	public String Comment;
}

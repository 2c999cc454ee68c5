/*
 * A notice with title, body, timestamps and a draft, published or withdrawn state.
 */
package com.ralvebex.aifangjin.bean;

/**
 * 通知公告
 */
public class BulletinBean {
	public int Id;
	public String Title;//标题
	public String Body;//内容
	public String CreatedAt;
	public String UpdatedAt;
	public int State;//状态：0草稿，1已发布，2已撤回
}

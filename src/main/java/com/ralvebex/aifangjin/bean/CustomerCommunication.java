/*
 * One entry in the communication history with a potential customer.
 */
package com.ralvebex.aifangjin.bean;

/**
 * 潜在客户沟通
 */
public class CustomerCommunication {
	public int Id;
	public int Type;//沟通类型: 0文本, 1窒息房源
	public String Body;//沟通内容
	public String CreatedAt;
	public String UpdatedAt;
	public boolean bodyClose;

	/**
	 * bodyClose starts true for every new instance; without this line Java would leave it false.
	 */
	public CustomerCommunication() {
		bodyClose = true;
	}
}

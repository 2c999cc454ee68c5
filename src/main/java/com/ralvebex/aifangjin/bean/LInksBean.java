/*
 * One step in a customer's behaviour path, linked to the visit record it came from.
 */
package com.ralvebex.aifangjin.bean;

/**
 * 客户行为路径
 */
public class LInksBean {
	public String CreatedAt;
	public String Id;
	public ParentBean Parent;
	public String UpdatedAt;
	public int VisitCount;//访问次数

	/**
	 * The visited record: content type and id, forward count, visit date and the customer who
	 * visited.
	 */
	public static class ParentBean {
		public int AccessTime;
		public int ContentId;//房源、活动、服务主键
		public String CreatedAt;
		public CustomerBean Customer;
		public int ForwardCount;//转发次数
		public int Id;
		public int Type;
		public String UpdatedAt;
		public String VisitDate;//访问日期
	}
}

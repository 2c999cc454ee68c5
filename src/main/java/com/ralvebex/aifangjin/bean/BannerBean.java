package com.ralvebex.aifangjin.bean;

public class BannerBean {
	/**
	 * Id : 1
	 * HostUrl : 模块名称：corporationManager（公司管理端），staffManager（员工管理端），client(客户端), official(官网)
	 * CoverUrl : 封面地址
	 * LinkUrl : 链接页面[为空时启用Action页面处理]
	 * Activity : {"Id":0}
	 */

	public int Id;
	public String HostUrl;
	public String CoverUrl;
	/**
	 * Per the note above, an empty LinkUrl means the Activity below is handled instead of a link.
	 */
	public String LinkUrl;
	public String CreatedAt;
	public String UpdatedAt;
	public ActivityBean Activity;

	/**
	 * Carries only the Id of the linked activity.
	 */
	public static class ActivityBean {
		/**
		 * Id : 0
		 */

		public int Id;
	}
}

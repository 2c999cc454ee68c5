/*
 * A push notification payload with display type, message id and body.
 */
package com.ralvebex.aifangjin.bean;

public class NotificationBean {
	public BodyBean body;
	public String display_type;
	public String msg_id;

	/**
	 * Non-static inner class, so every instance needs an enclosing NotificationBean.
	 */
	public class BodyBean {
		public String text;
		public String title;
		public String ticker;
		public String after_open;//go_url  跳转到URL  /go_app 打开本应用  /go_activity 跳转到本应用的某一页面
		public String url;
	}
}

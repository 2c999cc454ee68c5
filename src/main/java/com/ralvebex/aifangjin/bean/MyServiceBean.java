package com.ralvebex.aifangjin.bean;

/**
 * One service booking with the service, mobile, comment and creation time.
 */
public class MyServiceBean {
	public ServiceBean Service;
	public String CreatedAt;
	public int Id;
	public String Mobile;
	public String Comment;
}

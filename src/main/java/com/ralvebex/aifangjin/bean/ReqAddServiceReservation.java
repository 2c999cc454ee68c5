package com.ralvebex.aifangjin.bean;

/**
 * 预约服务
 */
public class ReqAddServiceReservation {
	/**
	 * Id : 1
	 */
	public int Id;
	public String Name;//姓名
	public String Mobile;//手机号
	public String IdCard;//身份证号
	public String Comment;//简要描述印象
}

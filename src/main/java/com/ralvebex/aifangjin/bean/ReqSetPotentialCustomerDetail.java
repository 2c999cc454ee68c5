package com.ralvebex.aifangjin.bean;

/**
 * 修改客户详细信息
 */
public class ReqSetPotentialCustomerDetail {
	public int Id;
	public String Avatar;
	public String Name; //系统客户名
	/**
	 * These codes start at 1 and include 5, unlike CustomerDetailBean.From.
	 */
	public int From; //客户来源：1 自添加，2 申请，3 注册,5 帮我转发
	public String CreatedAt;
	public String UpdatedAt;
	public String Email;//电子邮箱
	public String Mobile;
	public String IdCardBackUrl; //身份证反面照
	public String City;
	public String Province;
	public String BirthDay; //生日
	public String Addr; //地址
	public String WeixinId;
	public String IdCardFrontUrl; //身份证正面照
	public String IdCard; //身份证号
	public String Job;//职位
}

package com.ralvebex.aifangjin.bean;

import java.io.Serializable;

/**
 * 客户详细信息
 */
public class CustomerDetailBean implements Serializable {
	/**
	 * Id : 1
	 * Avatar : 头像
	 * Name : 名字
	 * RealName : 真名
	 * Mobile : 你猜
	 * WeixinId : 微信号
	 * Email : 电子邮箱
	 * From : 来源 0 系统添加，1 帐号申请，2 微信授权，3注册
	 * BirthDay : 1
	 * IdCard : 111
	 * Job : 好工作
	 * IdCardFrontUrl : 身份证正面照
	 * IdCardBackUrl : 身份证反面照
	 * Province : 省份
	 * City : 城市
	 * Addr : 住址
	 */

	public int Id;
	public String Avatar;
	public String Name;
	public String RealName;
	public String Mobile;
	public String WeixinId;
	public String Email;
	/**
	 * Uses the header codes: 0 system, 1 account application, 2 WeChat authorisation, 3
	 * registration.
	 */
	public int From;
	public String CreatedAt;
	public String UpdatedAt;
	/**
	 * Kept as a plain string, with no date format enforced here.
	 */
	public String BirthDay;
	/**
	 * IdCard and the two card image URLs hold identity data as plain strings.
	 */
	public String IdCard;
	public String Job;
	public String IdCardFrontUrl;
	public String IdCardBackUrl;
	public String Province;
	public String City;
	public String Addr;
}

package com.ralvebex.aifangjin.bean;

/**
 * 登录
 */
public class LoginBean {


	/**
	 * Id : 1 *
	 * Type : 账号类型：phone 手机 *
	 * Token : 加密后的DeviceToken，用于接收推送消息 *
	 */

	public int Id;
	/**
	 * A string account kind such as phone, unlike the int Type fields in other beans.
	 */
	public String Type;
	public String AccountId;
	/**
	 * Per the note above, this is the encrypted device token used for push.
	 */
	public String Token;
	public String LoginDate;
	public String CreatedAt;
	public String UpdatedAt;
	public ProfileBean Profile;
}

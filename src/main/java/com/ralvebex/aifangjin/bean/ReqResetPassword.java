/*
 * Account, verification code, new password, zone code and device type for a password reset.
 */
package com.ralvebex.aifangjin.bean;

/**
 * 重置密码
 */
public class ReqResetPassword {
	public String AccountId;
	public String VerifyCode;
	public String Password;
	public String ZoneCode; //区号
	public String DeviceType; //设备类型
}

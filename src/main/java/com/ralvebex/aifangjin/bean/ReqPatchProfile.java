package com.ralvebex.aifangjin.bean;

public class ReqPatchProfile {

	public String QRCode; //二维码地址  （仅支持修改）
	/**
	 * An int, so leaving it unset gives 0, not an absent value.
	 */
	public int IsVisblePosition; //（微信个人名片）职位是否可见
	public String Email; // 邮箱
	public String Avatar; //头像

}

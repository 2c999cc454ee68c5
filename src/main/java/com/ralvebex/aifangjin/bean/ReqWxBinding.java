package com.ralvebex.aifangjin.bean;

/**
 * WeChat account details to bind: avatar, nickname, account id and type.
 */
public class ReqWxBinding {
	public String AvatarUrl;
	public String Nickname;
	public String AccountId; //微信id
	public String Type;   //有0[未审核],和1[审核]两种状态
}

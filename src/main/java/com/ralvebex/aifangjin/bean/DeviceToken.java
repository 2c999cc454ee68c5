package com.ralvebex.aifangjin.bean;

/**
 * A push device token together with a code saying whether it was created or updated.
 */
public class DeviceToken {
	public String token;
	public int state;//  0==创建， 1==更新
}

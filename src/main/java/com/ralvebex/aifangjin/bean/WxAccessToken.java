/*
 * Holds an access token, its lifetime in expires_in, a refresh token, ids, scope and an errcode.
 */
package com.ralvebex.aifangjin.bean;

/**
 * @ClassName:WxAccessToken
 */
public class WxAccessToken {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    public int errcode;
}

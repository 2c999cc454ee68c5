/*
 * Holds a user's open and union ids, nickname, sex code, location, avatar URL, privilege list and
 * an errcode.
 */
package com.ralvebex.aifangjin.bean;

import java.util.List;

public class WxUserInfo{
    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
    public List<String> privilege;
    public int errcode;
}

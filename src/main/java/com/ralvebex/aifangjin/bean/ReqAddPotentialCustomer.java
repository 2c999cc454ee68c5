package com.ralvebex.aifangjin.bean;

/**
 * Fields for adding a potential customer: a source code, mobile and nickname.
 */
public class ReqAddPotentialCustomer {
	public int From;
	public String Mobile;
	public String Nickname;
}

/*
 * Id, type code and body of a communication message to add.
 */
package com.ralvebex.aifangjin.bean;

/**
 * 增加沟通消息
 */
public class ReqAddPotentialCustomerCommunication {
	public int Id;
	public int Type;
	public String Body;
}

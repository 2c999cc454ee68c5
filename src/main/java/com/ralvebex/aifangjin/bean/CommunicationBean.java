package com.ralvebex.aifangjin.bean;

/**
 * A text option with an isChoose selection flag that starts false.
 */
public class CommunicationBean {
	public boolean isChoose;
	public String text;

	public CommunicationBean(String text) {
		this.text = text;
	}
}

package com.ralvebex.aifangjin.bean;

/**
 * A contact's name and phone, with an isChoose flag that starts false.
 */
public class ContactsBean {
	public boolean isChoose;
	public String name;
	public String phone;

	public ContactsBean(String name, String phone) {
		this.name = name;
		this.phone = phone;
	}
}

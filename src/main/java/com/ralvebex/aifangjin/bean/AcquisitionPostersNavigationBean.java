package com.ralvebex.aifangjin.bean;

/**
 * A poster category with id and name; isChoose records whether this category is selected and is
 * set at construction.
 */
public class AcquisitionPostersNavigationBean {
	public boolean isChoose;
	public int Id;
	public String Name;

	public AcquisitionPostersNavigationBean(int id, String name, boolean isChoose) {
		this.Id = id;
		this.Name = name;
		this.isChoose = isChoose;
	}
}

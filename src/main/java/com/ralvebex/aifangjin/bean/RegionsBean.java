package com.ralvebex.aifangjin.bean;

/**
 * A region's id and name, both given to the constructor.
 */
public class RegionsBean {
	public int Id;//id
	public String Name;//区域名

	public RegionsBean(int id, String name) {
		Id = id;
		Name = name;
	}
}

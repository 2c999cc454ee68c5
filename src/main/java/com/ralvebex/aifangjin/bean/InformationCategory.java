package com.ralvebex.aifangjin.bean;

import java.io.Serializable;

/**
 * A news category's name, id and timestamps; it is Serializable.
 */
public class InformationCategory implements Serializable {
	public int Id;
	public String Name;//分类名称
	public String CreatedAt;
	public String UpdatedAt;
}

package com.ralvebex.aifangjin.bean;

import java.io.Serializable;

/**
 * One image URL with its id and timestamps; it is Serializable for use inside serializable
 * parents.
 */
public class ImagesBean implements Serializable {
	public int Id;
	public String ImageUrl;
	public String CreatedAt;
	public String UpdatedAt;
}

package com.ralvebex.aifangjin.bean;

import java.io.Serializable;

/**
 * A region with id, name and timestamps; it is Serializable so that it can sit inside
 * HousingResourceDetail.
 */
public class HousingResourceRegion implements Serializable {
	/**
	 * Id : 0
	 * CreatedAt : 创建时间
	 * UpdatedAt : 更新时间
	 */

	public int Id;
	public String Name;
	public String CreatedAt;
	public String UpdatedAt;
}

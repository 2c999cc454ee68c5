/*
 * One customer access record; the generic Content holds the viewed item, typed by the caller.
 */
package com.ralvebex.aifangjin.bean;

import java.io.Serializable;

/**
 * 客户访问浏览记录
 */

public class AccessRecordsBean<T> implements Serializable {
	public int ProfileId;
	public int Type;    //业务类型：0 独立环境，1楼盘动态，2活动，3服务预约，4经纪人热推房源
	public int ContentId;
	public int AccessTime;
	public int VisitCount;//访问次数

	public T Content;
}

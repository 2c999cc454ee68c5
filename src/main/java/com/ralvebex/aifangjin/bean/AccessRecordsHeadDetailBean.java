/*
 * Pairs a summary access record with the profile it describes.
 */
package com.ralvebex.aifangjin.bean;

/**
 * 客户浏览记录详情顶部统计信息
 */
public class AccessRecordsHeadDetailBean {
	public AccessRecordsBean Summary;
	public ProfileBean Profile;
}

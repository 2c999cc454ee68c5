/*
 * A customer's trust rating; Score counts half-stars, so a Score of 7 means 3.5 stars.
 */
package com.ralvebex.aifangjin.bean;

import java.io.Serializable;

/**
 * 客户认同度
 */
public class CustomerTrustRateBean implements Serializable {
	public int Id;
	/**
	 * 0: 0颗星 1: 0.5
	 * 2: 1
	 * 3: 1.5
	 * 4: 2
	 * ...
	 * 10: 5
	 */
	public int Score;
	public String CreatedAt;
	public String UpdatedAt;
}

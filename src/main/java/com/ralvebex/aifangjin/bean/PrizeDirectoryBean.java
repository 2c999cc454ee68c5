package com.ralvebex.aifangjin.bean;

import java.util.List;

/**
 * The prize list for a draw, together with RouletteUrl.
 */
public class PrizeDirectoryBean {
	public String RouletteUrl;
	public List<PrizeDirectoryItemBean> Items;
}

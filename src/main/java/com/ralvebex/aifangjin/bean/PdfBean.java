package com.ralvebex.aifangjin.bean;

import java.io.Serializable;

/**
 * A stored PDF file with its original name and URL; it is Serializable.
 */
public class PdfBean implements Serializable {
	public int Id;
	public String FileName;//原始文件名
	public String PdfUrl;//存储后，Pdf文件地址
	public String CreatedAt;
	public String UpdatedAt;
}

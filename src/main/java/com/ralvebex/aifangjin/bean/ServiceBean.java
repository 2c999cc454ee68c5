/*
 * Serializable holder for one service item, with its state flags, read count and lists of PDF and
 * image beans.
 */
package com.ralvebex.aifangjin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName:ServiceBean
 */
public class ServiceBean implements Serializable{
    public int Id;
    public String Name;
    public int ManagerId;
    public int Category;
    public String Features;
    public String Description;
    public int IsRecommend;
    public int State;
    public String ImageUrl;
    public String CreatedAt;
    public String UpdatedAt;
    /**
     * PdfBean and ImagesBean must also be serializable for instances that hold them to serialize.
     */
    public List<PdfBean> Pdf;
    public List<ImagesBean> Images;
    public int ReadCount;
    public int IsHousingResourceRecommend;
}

/*
 * Serializable record of one visit to a content item, with its access time, forward count, visit
 * date and timestamps.
 */
package com.ralvebex.aifangjin.bean;

import java.io.Serializable;

/**
 * @ClassName:VisitBean
 */
public class VisitBean implements Serializable{
    public int Id;
    public int ContentId;
    public int Type;
    public int AccessTime;
    public String VisitDate;
    public int ForwardCount;
    public String CreatedAt;
    public String UpdatedAt;
}

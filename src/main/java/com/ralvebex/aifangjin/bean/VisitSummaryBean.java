/*
 * Seven int counters of visits, forwards and shares, split into today, this-week and total
 * figures.
 */
package com.ralvebex.aifangjin.bean;

/**
 * @ClassName:VisitSummaryBean
 */
public class VisitSummaryBean {
    public int ThisWeekVisitCount;
    public int TotalVisitCount;
    public int TotalForwardCount;
    public int TodayVisitCount;
    public int TodayForwardCount;
    public int TotalShareCount;
    public int TodayShareCount;
}

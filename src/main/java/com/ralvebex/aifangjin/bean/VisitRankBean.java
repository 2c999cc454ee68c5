/*
 * Bundles a visit count, needed visit count, rank position, description and profile with a list of
 * rank rows.
 */
package com.ralvebex.aifangjin.bean;

import java.util.List;

/**
 * @ClassName:VisitRankBean
 */
public class VisitRankBean {
    public int VisitCount;
    public int NeedVisitCount;
    public int MyRank;
    public List<TodayRankBean> Rank;
    public String description;
    public ProfileBean Profile;
}

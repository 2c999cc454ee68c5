/*
 * One rank row; Id and VisitCount are Strings, so parse them before comparing numerically.
 */
package com.ralvebex.aifangjin.bean;

public class TodayRankBean{
    public String Id;
    public String VisitCount;
    public String RankDate;
    public String CreatedAt;
    public String UpdatedAt;
    public ProfileBean Profile;
}

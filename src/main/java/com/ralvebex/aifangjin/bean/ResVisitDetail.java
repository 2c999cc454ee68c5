/*
 * Holds one visit record with its ids, access time and timestamps, plus a nested Content giving
 * the visited item's name and image links.
 */
package com.ralvebex.aifangjin.bean;

/**
 * @ClassName:ResVisitDetail
 */
public class ResVisitDetail {
    public int Id;
    public int ContentId;
    public int Type;
    public int AccessTime;
    public String CreatedAt;
    public String UpdatedAt;
    public Content Content;

    public static class Content{
        public String Name;
        public String ImageUrl;
        public String CoverUrl;
    }
}

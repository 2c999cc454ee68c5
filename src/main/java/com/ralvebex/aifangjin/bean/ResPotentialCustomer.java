/*
 * Plain public-field holder for one customer record. The nested communication and trust-rate types
 * each carry their own id and timestamps, and each links back to a customer and a profile.
 */
package com.ralvebex.aifangjin.bean;

public class ResPotentialCustomer{
    public int Id;
    public String Nickname;
    public String Mobile;
    public String WeixinId;
    public int Sex;
    public String AvatarUrl;
    public String RegUrl;
    public int From;
    public int ForwardCount;
    public int AccessTime;
    public int VisitCount;
    public String CreatedAt;
    public String UpdatedAt;
    /**
     * These object fields start as null and stay null unless something assigns them.
     */
    public CustomerDetailBean Detail;
    public CustomerCommunicationBean CustomerCommunication;
    public CustomerTrustRateBean CustomerTrustRate;

    public static class CustomerCommunicationBean{
        public String Body;
        public int Id;
        public String CreatedAt;
        public String UpdatedAt;
        public int Type;
        public CustomerBean Customer;
        public ProfileBean Profile;
    }

    public static class CustomerTrustRateBean{
        /**
         * Score is an int, so a fractional rating cannot be stored here.
         */
        public int Score;
        public int Id;
        public String CreatedAt;
        public String UpdatedAt;
        public CustomerBean Customer;
        public ProfileBean Profile;
    }
}

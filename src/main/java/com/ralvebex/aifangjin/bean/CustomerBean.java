package com.ralvebex.aifangjin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Combines a customer's identity and contact fields with a nested trust rating, a detail record,
 * lists of behaviour links and visits, and counters such as visit count and the change against
 * last week. It implements Serializable, so a customer can be stored or passed as one object.
 */
public class CustomerBean implements Serializable {
	public int Id;
	public int AccessTime;
	public String AvatarUrl;
	public int ContentId;
	public String CreatedAt;
	public CustomerTrustRateBean CustomerTrustRate;
	public CustomerDetailBean Detail;
	public int DiffLastWeek;//环比上周浏览记录增长(=0不显示，<0下降，>0上升)
	public int From;//经纪人Id或公司经纪人Id
	public List<LInksBean> LInks;
	public String Mobile;//标记见证人手机后四位后需脱敏处理
	public String Nickname;
	public String OpenId;
	public int ProfileId;//此Id不能直接使用，需要加上10000000以上业务才能生效
	public int Sex;
	public int Type;//客户来源：0 独立环境，1楼盘动态，2活动，3服务预约，4经纪人热推房源
	public String UpdatedAt;
	public List<VisitBean> Visit;
	public int VisitCount;//访问次数
	public String RegUrl;//独立入口推广链接
}

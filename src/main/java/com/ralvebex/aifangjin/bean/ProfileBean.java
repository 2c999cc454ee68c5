package com.ralvebex.aifangjin.bean;

public class ProfileBean {
	/**
	 * Id : 1             User的id
	 * DeviceToken : token
	 * Mobile : 手机
	 * Email : 电子邮箱
	 * WeixinId : 微信号
	 * WechatNickname :
	 * WechatAvatar :
	 * Education : 学历
	 * Role : 0:经纪人, 10:普通员工, 20:部长, 30:经理, 40:总经理
	 * Age : 0
	 * Avatar : 头像存储地址
	 * IsManager : 1: 住理
	 * StarPoint : 1.5
	 * RankTopCount : 1
	 */


	//	Id：记录主键
	//	UserId：账号Id
	//	Name：名字
	//	Mobile：手机
	//	Email：电子邮箱
	//	Avatar：头像
	//	WechatNickname：微信昵称
	//	Sex：
	//	Age：年龄
	//	BirtDay：生日
	//	Education：
	//	IdCard：身份证
	//	Star：星级认证
	//	QRCode：二维码
	//	Position：职位
	//	WeixinId：微信号
	//	IsVisblePosition：
	//	Role：角色
	//	RankTopCount：排名所在组件前几名
	//	OpenId：微信绑定数据
	//	UnionId：微信绑定数据
	//	From：来源：0 系统添加，1 帐号申请，2 微信授权
	//	CompanyId：公司Id
	//	Status：状态：0未入职，1入职，2离职
	//	CreatedAt：创建时间
	//	UpdatedAt：更新时间
	public int Id;
	public String DeviceToken;
	public String Name;
	public String Mobile;
	public String Email;
	public String WeixinId;
	public String WechatNickname;
	public String WechatAvatar;
	public String Education;
	public String CreatedAt;
	public String UpdatedAt;
	/**
	 * A String, though the note lists numeric codes, so compare against "0", "10", "20", "30" or
	 * "40", not ints.
	 */
	public String Role;
	public int Age;
	public String Avatar;
	/**
	 * An int flag. The note gives only the meaning of 1.
	 */
	public int IsManager;
	/**
	 * Fractional, for example 1.5.
	 */
	public float StarPoint;   //个人认识度
	public int RankTopCount;
	public String DeletedAt;
	public CompanyBean Company;
	public String Position;
	/**
	 * An int flag. ReqPatchProfile sends the same field.
	 */
	public int IsVisblePosition;
	public String QRCode;
	public String BirthDay;
	public VisibleRangeBean VisibleRange;       //可见范围



	/**
	 * Not Serializable, like the rest of ProfileBean.
	 */
	public static class CompanyBean {
		/**
		 * Id : 1
		 * ManagerId : 1
		 * FullName : 全拼
		 * SimpleName : 简称
		 */

		public int Id;
		public int ManagerId;
		public String FullName;
		public String SimpleName;
		public String CreatedAt;
		public String UpdatedAt;
	}

	public static class VisibleRangeBean {
		public int Id;
		public String Name;
		public int ParentId;
		public String CreatedAt;
		public String UpdatedAt;
	}
}

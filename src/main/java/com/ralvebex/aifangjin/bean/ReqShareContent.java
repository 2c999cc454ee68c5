package com.ralvebex.aifangjin.bean;

/**
 * Share request made of a content id and a ShareType whose getType gives the numeric code; for
 * example, news yields 2.
 */
public class ReqShareContent {
	public int Id;
	public ShareType shareType;


	public ReqShareContent Id(int id) {
		Id = id;
		return this;
	}

	public ReqShareContent shareType(ShareType shareType) {
		this.shareType = shareType;
		return this;
	}

	/**
	 * Codes run from 0 to 3 in the same order as the constants are declared.
	 */
	public enum ShareType {
		//房源：0，活动：1，资讯：2，服务：3，
		hourse(0), active(1), news(2), service(3);
		private int type;

		ShareType(int i) {
			this.type = i;
		}

		public int getType() {
			return type;
		}
	}
}

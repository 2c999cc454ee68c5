/*
 * A morning-post article with its category and images; its nested types are separate from the
 * top-level ImagesBean and InformationBean.
 */
package com.ralvebex.aifangjin.bean;

import java.util.List;

/**
 * 早高峰议题
 */
public class MorningInformationBean {
	public int Id;
	public int ManagerId;
	public CategoryBean Category;
	public String Name;
	public String Intro;
	public String Description;
	public String CoverUrl;
	public int ReadCount;
	public String CreatedAt;
	public String UpdatedAt;
	public int State;//状态：0草稿，1已发布
	public int IsMorningPost;//是否早高峰: 0 不是, 1 是
	public List<ImagesBean> Images;

	/**
	 * Shadows the top-level ImagesBean inside this class, so the Images field refers to this
	 * nested type, which also links back to its article.
	 */
	public static class ImagesBean {
		public int Id;
		public String ImageUrl;
		public InformationBean Information;
		public String CreatedAt;
		public String UpdatedAt;

		/**
		 * Reduced article form in which Category and Images are plain strings, not objects.
		 */
		public static class InformationBean {
			public int Id;
			public int ManagerId;
			public String Category;
			public String Name;
			public String Intro;
			public String Description;
			public String CoverUrl;
			public String Images;
			public int ReadCount;
			public int State;
			public int IsMorningPost;
		}
	}

	public static class CategoryBean {
		public int Id;
		public String Name;
		public String CreatedAt;
		public String UpdatedAt;
	}
}

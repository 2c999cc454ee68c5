package com.ralvebex.aifangjin.bean;

import java.util.List;

/**
 * A list of provinces, each with its cities; the nested classes are inner, not static.
 */
public class ProvincesBean {
	public List<Provinces> provinces;

	public class Provinces {
		public String provinceName;
		public List<City> citys;

		public class City {
			public String citysName;
		}
	}
}

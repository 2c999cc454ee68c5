package com.ralvebex.aifangjin.bean;

/**
 * Generic wrapper holding one housing resource of whatever type the caller supplies.
 */
public class HousingResourceBean<T> {
	public T HousingResource;
}

/*
 * Generic wrapper that pairs an error code and message with a typed Result payload.
 */
package com.ralvebex.aifangjin.bean;

/**
 * @ClassName:ResultBean
 */
public class ResultBean<T> {
    public int Err;
    public String ErrMsg;
    public T Result;
}

/*
 * Pairs one parent visible-range entry with its list of child entries.
 */
package com.ralvebex.aifangjin.bean;

import java.util.List;

/**
 * @ClassName:ResVisibleRangeBean
 */
public class ResVisibleRangeBean {
    public VisibleRangeBean Parent;
    public List<VisibleRangeBean> Child;
}

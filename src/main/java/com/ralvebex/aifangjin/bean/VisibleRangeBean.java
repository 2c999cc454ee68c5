/*
 * Serializable range node that links to its parent through ParentId.
 */
package com.ralvebex.aifangjin.bean;

import java.io.Serializable;

/**
 * @ClassName:VisibleRangeBean
 */
public class VisibleRangeBean implements Serializable {
    /**
     * This is the sole constructor, so callers must pass all three values; timestamps stay null
     * and isChoose starts false.
     */
    public VisibleRangeBean(int id,String name,int parentId){
        Id=id;
        Name=name;
        ParentId=parentId;
    }
    public int Id;
    public String Name;
    public String CreatedAt;
    public String UpdatedAt;
    public int ParentId;
    public boolean isChoose;
}

/*
 * Holds an id, a name, an icon resource and an Android Intent; each setter assigns one field and
 * returns this, so calls can be chained.
 */
package com.ralvebex.aifangjin.bean;

import android.content.Intent;

/**
 * @ClassName:ResourceBean
 */
public class ResourceBean {
    public int id;
    public String name;
    public int icon;
    public Intent intent;

    /**
     * The int icon stays 0 if this is never called.
     */
    public ResourceBean icon(int icon){
        this.icon=icon;
        return this;
    }

    public ResourceBean name(String name){
        this.name=name;
        return this;
    }

    public ResourceBean intent(Intent intent){
        this.intent=intent;
        return this;
    }

    public ResourceBean id(int id){
        this.id=id;
        return this;
    }
}

/*
 * Holds one version record: version string, platform type, info text, manager id and timestamps.
 */
package com.ralvebex.aifangjin.bean;

/**
 * @ClassName:VersionBean
 */
public class VersionBean {
    public int Id;
    public String Version;
    public String PlatformType;
    public String CreatedAt;
    public String UpdatedAt;
    public int ManagerId;
    public String Info;
}

package com.bratavio.mdrs;

/** One cached scan record of an app, as AppInfoDao stores and reads it. */
public class AppCheckRequest {
    public String md5;
    public String name;
    public String packageName;
    public int appType;
    public String version;
    public long timestamp;
    public int flags;
    public byte state;
    public String path;
    public int fileSize = -1;
    public short scanMode = -1;
    public int category = -1;
    public int isFlagged = -1;
    public int score = -1;
    public String sourceDir;
    public int threatLevel = -1;
    public String extra;
}

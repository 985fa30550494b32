package com.bratavio.core;

/** One installed app's hash with the stats and version stored for it. */
public class AppHashItem {
    public String md5;
    public String version;
    public short status;
    public long scanTime;
    public boolean flagged;
    public long installTime;
}

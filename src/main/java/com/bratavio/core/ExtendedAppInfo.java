package com.bratavio.core;

/** Size and MD5 of an app's file, as QHLogger.computeMd5 fills them. */
public class ExtendedAppInfo {
    public long size;
    public String md5;
}

/*
 * Immutable bundle of ten descriptive values, each set once by the constructor.
 */
package com.bratavio.core;

@SuppressWarnings("unused")
public class ProductInfo2 {

    public final String name;
    public final String version;
    public final String platform;
    public final String language;
    public final String buildId;
    public final String region;
    public final String token;
    public final int code;
    public final String extra;
    public final String description;

    /**
     * Arguments map to fields strictly by position. Code is the eighth argument and the other nine
     * are strings, so swapping two strings still compiles.
     */
    public ProductInfo2(String name, String version, String platform, String language, String buildId, String region, String token, int code, String extra, String description) {
        this.name = name;
        this.version = version;
        this.platform = platform;
        this.language = language;
        this.buildId = buildId;
        this.region = region;
        this.token = token;
        this.code = code;
        this.extra = extra;
        this.description = description;
    }
}

/*
 * Holds integer resource identifiers for view and font attributes, grouped in one class so other
 * code can refer to them by field name instead of by raw number.
 */
package com.bratavio.core;

/**
 * None of these fields is final, so any code can reassign them, and later readers see the new
 * value rather than a value fixed when the code was built.
 */
public final class AttrIds2 {
    public static int alpha = 2130968633;

    public static int font = 2130969115;

    public static int fontProviderAuthority = 2130969117;

    public static int fontProviderCerts = 2130969118;

    public static int fontProviderFetchStrategy = 2130969119;

    public static int fontProviderFetchTimeout = 2130969120;

    public static int fontProviderPackage = 2130969121;

    public static int fontProviderQuery = 2130969122;

    public static int fontProviderSystemFontFamily = 2130969123;

    public static int fontStyle = 2130969124;

    public static int fontVariationSettings = 2130969125;

    public static int fontWeight = 2130969126;

    public static int lStar = 2130969248;

    public static int nestedScrollViewStyle = 2130969527;

    public static int queryPatterns = 2130969650;

    public static int shortcutMatchRequired = 2130969726;

    public static int ttcIndex = 2130970004;
}

/*
 * Holds two mutable static strings, appName and packageName, that start null and are shared
 * process-wide.
 */
package com.bratavio.core;

public class AppInfo2 {

    public static String appName;

    public static String packageName;
}

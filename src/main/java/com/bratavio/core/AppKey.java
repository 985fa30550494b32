package com.bratavio.core;

/**
 * An app of the SafePe genuine list: its label and package name.
 */
public final class AppKey {
    private final String appName;
    private final String packageName;

    public AppKey(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        return appName + ":" + packageName;
    }
}

package com.bratavio.core;

/**
 * An app seen on a store page by the before-download scan: the name and publisher read from the
 * page, and the package and version that the store lookup found for them.
 */
public class AppDetails3 {
    public String appName;
    public String publisherName;
    public String packageName;
    public String versionName;
    public String installSource;
    public int versionCode;
    public int status;

    @Override
    public String toString() {
        return "AppDetails{appName=" + appName + ", publisherName=" + publisherName + ", packageName=" + packageName
                + ", versionName=" + versionName + ", status=" + status + "}";
    }
}

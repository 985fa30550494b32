package com.bratavio.core;

import com.google.gson.annotations.SerializedName;

/**
 * Store page selectors for one range of Android and store versions, and the asset holding the
 * store's search and version settings.
 */
public class AppDetailConfig {
    @SerializedName("minSdk")
    private int minSdk;
    @SerializedName("minPlayVersion")
    private int minPlayVersion;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("versionSelector")
    private String versionSelector;
    @SerializedName("titleSelector")
    private String titleSelector;
    @SerializedName("priceSelector")
    private String priceSelector;
    @SerializedName("ratingSelector")
    private String ratingSelector;
    @SerializedName("iconSelector")
    private String iconSelector;
    @SerializedName("urlSelector")
    private String urlSelector;
    @SerializedName("serverConfig")
    private String serverConfigFile;

    public int getMinSdk() {
        return minSdk;
    }

    public int getMinPlayVersion() {
        return minPlayVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionSelector() {
        return versionSelector;
    }

    public String getTitleSelector() {
        return titleSelector;
    }

    public String getPriceSelector() {
        return priceSelector;
    }

    public String getRatingSelector() {
        return ratingSelector;
    }

    public String getIconSelector() {
        return iconSelector;
    }

    public String getUrlSelector() {
        return urlSelector;
    }

    public String getServerConfigFile() {
        return serverConfigFile;
    }
}

package com.bratavio.core;

import com.google.gson.annotations.SerializedName;

/**
 * One app store entry of appConfig.json: the store's package and the asset with its detail
 * configs.
 */
public class AppConfig {
    @SerializedName("packageName")
    private String packageName;

    @SerializedName("detailConfig")
    private String detailConfig;

    public String getPackageName() {
        return packageName;
    }

    public String getDetailConfig() {
        return detailConfig;
    }

    @Override
    public String toString() {
        return "AppConfig{packageName=" + packageName + ", detailConfig=" + detailConfig + "}";
    }
}

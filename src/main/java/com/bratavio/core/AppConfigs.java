/*
 * Gson model for a JSON object whose "appStoreConfigs" array becomes the list returned by
 * getAppConfigs, left null when that key is absent.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigs {
    @SerializedName("appStoreConfigs")
    private List<AppConfig> appConfigs;

    public List<AppConfig> getAppConfigs() {
        return appConfigs;
    }

    @Override
    public String toString() {
        return "Configs{appConfigs=" + appConfigs + "}";
    }
}

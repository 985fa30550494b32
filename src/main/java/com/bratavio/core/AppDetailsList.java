/*
 * Holds the list of app detail configurations read from the appDetailConfigs field and exposes it
 * through a getter and toString.
 */
package com.bratavio.core;

import java.util.List;

public class AppDetailsList {

    @JsonField("appDetailConfigs")
    private List<AppDetailConfig> appDetailConfigs;

    public List<AppDetailConfig> getAppDetailConfigs() {
        return appDetailConfigs;
    }

    @Override
    public String toString() {
        return "AppDetailsList{" +
                "AppDetailsConfigs=" + appDetailConfigs +
                '}';
    }

}

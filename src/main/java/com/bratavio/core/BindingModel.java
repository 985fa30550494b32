package com.bratavio.core;

import java.util.List;

/**
 * One group of the Privacy Advisor's app list (high, medium, low risk or trusted) with the apps in
 * it.
 */
public final class BindingModel {
    private final List<AppInformation> apps;

    public BindingModel(List<AppInformation> apps) {
        this.apps = apps;
    }

    public final List<AppInformation> getApps() {
        return apps;
    }

    @Override
    public String toString() {
        return "BindingModel(apps=" + apps + ')';
    }
}

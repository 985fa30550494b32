package com.bratavio.core;

import java.util.List;

/**
 * One group of the Privacy Advisor's app list (high, medium, low risk or trusted) with the apps in
 * it.
 */
public final class BindingModel {
    private final List<AppInformation> apps;
    /** The group's card words: its title and name (string resources). */
    private final int title;
    private final int name;

    public BindingModel(List<AppInformation> apps, int title, int name) {
        this.apps = apps;
        this.title = title;
        this.name = name;
    }

    public final List<AppInformation> getApps() {
        return apps;
    }

    public final int getTitle() {
        return title;
    }

    public final int getName() {
        return name;
    }

    @Override
    public String toString() {
        return "BindingModel(apps=" + apps + ')';
    }
}

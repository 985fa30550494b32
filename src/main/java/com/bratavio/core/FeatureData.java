package com.bratavio.core;

/** One feature row of the premium features list (upgrade_premium_features_list): its title. */
public class FeatureData {
    private final String title;

    public FeatureData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

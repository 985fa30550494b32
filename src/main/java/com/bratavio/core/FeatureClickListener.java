package com.bratavio.core;

/**
 * Told which feature of a list was clicked, by its key (e.g. "BlockedUrl", "WhiteListed").
 */
public interface FeatureClickListener {
    void navigateToFeature(String id);
}

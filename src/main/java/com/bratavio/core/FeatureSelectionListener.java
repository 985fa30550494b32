package com.bratavio.core;

/**
 * Told which feature row of the global settings list was tapped, by its title.
 */
public interface FeatureSelectionListener {
    void onFeatureSelected(String title);
}

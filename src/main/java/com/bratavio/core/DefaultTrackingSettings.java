package com.bratavio.core;

/**
 * The tracking settings in force when nothing else has been configured: every switch off.
 */
public final class DefaultTrackingSettings implements TrackingSettings {
    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public boolean isLimitedAdTracking() {
        return false;
    }

    @Override
    public boolean isOptedOut() {
        return false;
    }

    @Override
    public boolean isPersonalizedAds() {
        return false;
    }
}

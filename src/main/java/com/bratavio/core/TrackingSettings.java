/*
 * Declares four boolean queries about tracking, limited ad tracking, opt-out and personalized ads.
 */
package com.bratavio.core;

public interface TrackingSettings {
    boolean isTrackingEnabled();
    boolean isLimitedAdTracking();
    boolean isOptedOut();
    boolean isPersonalizedAds();
}

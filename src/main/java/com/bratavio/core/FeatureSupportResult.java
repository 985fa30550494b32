package com.bratavio.core;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import androidx.annotation.RecentlyNonNull;

import java.util.Map;

/**
 * Deprecated interface exposing availability and enabled flags, a map from feature names to
 * booleans, an AdRequest and NativeAdOptions.
 */
@Deprecated
public interface FeatureSupportResult extends FeatureStatusBase {
   boolean isAvailable();

   boolean isEnabled();

   @RecentlyNonNull Map<String, Boolean> getFeatureFlags();

   @Deprecated @RecentlyNonNull AdRequest getLegacyStatus();

   NativeAdOptions getStatus();
}

/*
 * Static pass-throughs to the Google Mobile Ads MobileAds class for initialization, app mute and
 * app volume, plus the SDK's error domain string.
 */
package com.bratavio.core;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAdsFacade {
    @RecentlyNonNull
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    public static void initialize(@RecentlyNonNull Context context) {
        MobileAds.initialize(context);
    }

    public static void setAppMuted(boolean z) {
        MobileAds.setAppMuted(z);
    }

    /**
     * This overload lets the caller learn when initialization completes; the one-argument form
     * gives no such callback.
     */
    public static void initialize(@RecentlyNonNull Context context, @RecentlyNonNull OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }

    public static void setAppVolume(float f) {
        MobileAds.setAppVolume(f);
    }
}

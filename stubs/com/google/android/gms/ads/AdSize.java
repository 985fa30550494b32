package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for play-services-ads (not served here): only the members the project calls. A banner
 * size in dp.
 */
public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The given width, at a banner's smallest height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}

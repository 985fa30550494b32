/*
 * Declares the deprecated abstract shape of a native ad: headline, body, icon, image list, call to
 * action, advertiser, star rating, store, price, video controller and extras. Every getter is
 * marked @RecentlyNonNull. A nested listener interface receives a loaded ad.
 */
package com.bratavio.core;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

@Deprecated
public abstract class NativeAdData {

    @RecentlyNonNull
    public abstract String getHeadline();

    @RecentlyNonNull
    public abstract List<NativeAdImage> getImages();

    @RecentlyNonNull
    public abstract String getBody();

    @RecentlyNonNull
    public abstract NativeAdImage getIcon();

    @RecentlyNonNull
    public abstract String getCallToAction();

    @RecentlyNonNull
    public abstract String getAdvertiser();

    @RecentlyNonNull
    public abstract Double getStarRating();

    @RecentlyNonNull
    public abstract String getStore();

    @RecentlyNonNull
    public abstract String getPrice();

    @Deprecated
    @RecentlyNonNull
    public abstract AdVideoController getVideoController();

    @RecentlyNonNull
    public abstract Object getExtras();

    @Deprecated
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@RecentlyNonNull NativeAdData ad);
    }
}

/*
 * Banner ad view built on AdViewBase with mode 0, which checks its context is not null after the
 * base constructor runs and returns the delegate's video controller.
 */
package com.bratavio.core;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public final class BannerAdView extends AdViewBase {
    public BannerAdView(@RecentlyNonNull Context context) {
        super(context, 0);
        Preconditions3.checkNotNull(context, "Context cannot be null");
    }

    @RecentlyNonNull
    public final ListenerEvents getVideoController() {
        return delegate.getVideoController();
    }
}

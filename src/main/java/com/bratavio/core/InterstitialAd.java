/*
 * Starts an interstitial ad load after checking that the context, ad unit id, request and callback
 * are all non-null. The work goes to a new AdLoadTask2 built from the context and unit id, which
 * receives the request's delegate and the callback. A loaded ad is displayed through show with an
 * activity.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public abstract class InterstitialAd {

    public static void loadAd(
            @RecentlyNonNull Context context,
            @RecentlyNonNull String adUnitId,
            @RecentlyNonNull AdRequest2 adRequest,
            @RecentlyNonNull AbstractPmHolder loadCallback)  {
        // Every argument is checked before any load task is created.
        Preconditions3.checkNotNull(context, "Context cannot be null.");
        Preconditions3.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions3.checkNotNull(adRequest, "AdRequest cannot be null.");
        Preconditions3.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        new AdLoadTask2<>(context, adUnitId).load(adRequest.getDelegate(), loadCallback);
    }

    public abstract void iillliljiijijljji(boolean value);

    public abstract void jiijijliillliliil(DefaultCallbacks callback);

    public abstract void show(@RecentlyNonNull Activity activity);
}

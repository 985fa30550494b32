/*
 * Base callback for ad loads whose success and failure hooks do nothing unless overridden.
 */
package com.bratavio.core;

import androidx.annotation.RecentlyNonNull;

public abstract class AdLoadCallback2<AdT> {
    public void onAdLoaded(@RecentlyNonNull AdT ad) {
    }

    public void onAdFailedToLoad(@RecentlyNonNull AdLoadFailure adError) {
    }
}

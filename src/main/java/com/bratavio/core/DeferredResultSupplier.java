/*
 * Adapts an AdsWrapper to the AdFetcher interface. Each fetch call asks the wrapped source for its
 * video controller at that moment, and any zzdrl it throws passes through.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzacj;
import com.google.android.gms.internal.ads.zzdrl;

final class DeferredResultSupplier implements AdFetcher {
    private final AdsWrapper source;

    private DeferredResultSupplier(AdsWrapper source) {
        this.source = source;
    }

    static AdFetcher create(AdsWrapper source) {
        return new DeferredResultSupplier(source);
    }

    @Override
    public final zzacj fetch() throws zzdrl {
        return source.getVideoController();
    }
}

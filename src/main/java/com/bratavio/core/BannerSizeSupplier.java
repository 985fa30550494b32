/*
 * Supplies the fixed zzuq.BANNER value through ValueSource2, with getInstance returning the
 * instance held by SingletonHolder7.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzuq;

public final class BannerSizeSupplier implements ValueSource2 {

    public static BannerSizeSupplier getInstance() {
        return SingletonHolder7.INSTANCE;
    }

    @Override
    public final Object get() {
        zzuq bannerSize = zzuq.BANNER;
        Preconditions5.checkNotNullProvides(bannerSize);
        return bannerSize;
    }
}

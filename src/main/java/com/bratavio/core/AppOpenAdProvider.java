/*
 * Factory whose get returns zzuq.APP_OPEN after a non-null check; getInstance returns
 * AppOpenAdProviderHolder.INSTANCE.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzuq;

public final class AppOpenAdProvider implements Factory {
    @Override 
    public final Object get() {
        zzuq appOpenFormat = zzuq.APP_OPEN;
        ProviderChecks.checkNotNullProvides(appOpenFormat);
        return appOpenFormat;
    }

    public static AppOpenAdProvider getInstance() {
        return AppOpenAdProviderHolder.INSTANCE;
    }
}

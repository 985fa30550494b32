/*
 * Factory whose get always returns the APP_OPEN constant of zzuq, checked non-null; getInstance
 * returns the instance held by Holder3.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzuq;

public final class AppOpenAdFormat implements Factory {
    public static AppOpenAdFormat getInstance() {
        return Holder3.instance;
    }

    @Override
    public final Object get() {
        zzuq appOpen = zzuq.APP_OPEN;
        Preconditions5.checkNotNullProvides(appOpen);
        return appOpen;
    }
}

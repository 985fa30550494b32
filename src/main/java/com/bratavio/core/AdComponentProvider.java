/*
 * Exposes an ad response and the ad request behind it through one interface.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzcon;

public interface AdComponentProvider {
    zzcon getAdResponse();

    AdRequest4 getAdRequest();
}

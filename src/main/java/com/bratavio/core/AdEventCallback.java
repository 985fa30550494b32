/*
 * Stores a request, an ad unit id and extras when it is built, and passes them to the listener's
 * zze call when accept runs. The call can therefore wait until a listener is supplied.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaws;
import com.google.android.gms.internal.ads.zzawt;

final class AdEventCallback implements Consumer {
    private final zzaws request;
    private final String adUnitId;
    private final String extras;

    @Override
    public final void accept(Object listener) {
        zzaws request = this.request;
        String adUnitId = this.adUnitId;
        String extras = this.extras;
        ((zzawt) listener).zze(request, adUnitId, extras);
    }

    AdEventCallback(zzaws request, String adUnitId, String extras) {
        this.request = request;
        this.adUnitId = adUnitId;
        this.extras = extras;
    }
}

/*
 * Consumer3 that casts each received object to AdEventListener7 and passes it the stored zzccw
 * payload; any other type throws ClassCastException.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzccw;

final class ZzccwConsumer implements Consumer3 {
    private final zzccw payload;

    @Override
    public final void accept(Object obj) {
        ((AdEventListener7) obj).onAdEventData(payload);
    }

    ZzccwConsumer(zzccw payload) {
        this.payload = payload;
    }
}

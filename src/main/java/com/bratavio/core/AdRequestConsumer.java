/*
 * Hands each object passed to accept, cast to zzaxo, a new zzayc built from the stored zzaws's
 * zzb() and zzc() values.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaws;
import com.google.android.gms.internal.ads.zzaxo;
import com.google.android.gms.internal.ads.zzayc;

final class AdRequestConsumer implements Consumer {
    private final zzaws request;

    @Override
    public final void accept(Object obj) {
        zzaws request = this.request;
        ((zzaxo) obj).zzg(new zzayc(request.zzb(), request.zzc()));
    }

    AdRequestConsumer(zzaws request) {
        this.request = request;
    }
}

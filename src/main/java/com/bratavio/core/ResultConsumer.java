/*
 * Consumer that passes its captured result to zzc on each target it accepts.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaak;

final class ResultConsumer implements Consumer {
    private final com.google.android.gms.internal.ads.wm result;

    ResultConsumer(com.google.android.gms.internal.ads.wm result) {
        this.result = result;
    }

    /**
     * The target must be a zzaak; any other type makes the cast throw ClassCastException.
     */
    @Override
    public final void accept(Object target) {
        ((zzaak) target).zzc(result);
    }
}

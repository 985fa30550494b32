/*
 * Passes one fixed callback data object to every listener it is invoked with.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzacd;

final class TargetAdapter implements ListenerAction {
    private final AdsCallbackData target;

    /**
     * The callback must be a zzacd, or the cast throws.
     */
    @Override
    public final void invoke(Object callback) {
        AdsCallbackData adsCallbackData = this.target;
        ((zzacd) callback).zze(adsCallbackData);
    }

    TargetAdapter(AdsCallbackData target) {
        this.target = target;
    }
}

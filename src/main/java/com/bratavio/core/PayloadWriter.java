/*
 * Holds a string given at construction and passes it to the target's zzn method in writeTo.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzbhx;

final class PayloadWriter implements BundleSetter {
    private final String payload;

    PayloadWriter(String str) {
        this.payload = str;
    }

    @Override
    public final void writeTo(zzbhx target) {
        target.zzn(this.payload);
    }
}

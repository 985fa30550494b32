/*
 * Keeps the Bundle given at construction and, on each set call, passes it to zzp on the zzbhx
 * target.
 */
package com.bratavio.core;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbhx;

final class BundleAppender implements BundleSetter {
    private final Bundle extras;

    @Override
    public final void set(zzbhx target) {
        target.zzp(extras);
    }

    BundleAppender(Bundle bundle) {
        this.extras = bundle;
    }
}

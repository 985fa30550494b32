/*
 * Wraps one value and, each time accept is called, casts the argument to zzte and passes that
 * value to its zzd method.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzte;

final class ConsumerAdapter2 implements Consumer {
    private final com.google.android.gms.internal.ads.wm value;

    ConsumerAdapter2(com.google.android.gms.internal.ads.wm value) {
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        ((zzte) obj).zzd(this.value);
    }
}

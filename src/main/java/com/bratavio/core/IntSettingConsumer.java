/*
 * Keeps an int fixed at construction and passes it to zzf on each accepted object, which must be a
 * zzaxs or the cast fails.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaxs;

final class IntSettingConsumer implements Consumer {
    private final int code;

    public final void accept(Object o) {
        int code = this.code;
        ((zzaxs) o).zzf(code);
    }

    IntSettingConsumer(int code) {
        this.code = code;
    }
}

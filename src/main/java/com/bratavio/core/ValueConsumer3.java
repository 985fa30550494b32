/*
 * Consumer that passes a fixed int, captured at construction, to zzk on each object it accepts;
 * anything that is not a zzawy throws ClassCastException.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzawy;

final class ValueConsumer3 implements Consumer {
    private final int value;

    @Override
    public final void accept(Object obj) {
        ((zzawy) obj).zzk(this.value);
    }

    ValueConsumer3(int value) {
        this.value = value;
    }
}

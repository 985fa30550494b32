/*
 * Adapts a stored zzaws value into a Consumer: each accepted object is cast to zzawy and given
 * that value through zzi.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaws;
import com.google.android.gms.internal.ads.zzawy;

final class AdEventForwarder2 implements Consumer {
    private final zzaws adParcel;
    
    AdEventForwarder2(final zzaws adParcel) {
        this.adParcel = adParcel;
    }
    
    @Override
    public final void accept(final Object o) {
        dispatch(o);
    }

    /**
     * Throws ClassCastException when the argument is not a zzawy.
     */
    public final void dispatch(final Object o) {
        ((zzawy) o).zzi(this.adParcel);
    }
}

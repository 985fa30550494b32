/*
 * Carries a boolean and an optional binder across a Parcel. writeToParcel writes them as numbered
 * fields inside one object header, and getBinderAdapter turns the binder back into a zzaix through
 * zzaiw.zzc.
 */
package com.bratavio.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.zzaiw;
import com.google.android.gms.internal.ads.zzaix;

public final class ParcelableBinderFlag extends ParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<ParcelableBinderFlag> CREATOR = new BinderFlagCreator();

    private final boolean enabled;

    private final IBinder binder;

    /**
     * A null binder yields null instead of an adapter, so callers must check the result.
     */
    public final zzaix getBinderAdapter() {
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            return null;
        }
        return zzaiw.zzc(iBinder);
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // The returned position must be handed to finishObjectHeader once the fields are written.
        final int i = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, isEnabled());
        ParcelWriter.writeStrongBinder(parcel, 2, this.binder, false);
        ParcelWriter.finishObjectHeader(parcel, i);
    }

    ParcelableBinderFlag(final boolean ok, final IBinder binder) {
        this.enabled = ok;
        this.binder = binder;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}

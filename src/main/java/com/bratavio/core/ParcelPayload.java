/*
 * Carries a name, timestamp, payload and extras Bundle across a Parcel in the safe-parcel format.
 * writeToParcel writes each field under a numbered id inside an object header, and CREATOR is the
 * Parcelable entry point for reading one back.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayload
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelCreator4();
    public final String name;
    public long timestamp;
    public com.google.android.gms.internal.ads.wm payload;
    public final Bundle extras;

    public ParcelPayload(String name, long timestamp, com.google.android.gms.internal.ads.wm payload, Bundle extras) {
        this.name = name;
        this.timestamp = timestamp;
        this.payload = payload;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The header position is kept so finishObjectHeader can fill in the total length after all
        // fields; the ids 1 to 4 must match those the reader expects.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeLong(parcel, 2, this.timestamp);
        // The flags n pass through to the nested parcelable, and false means a null value writes
        // no field at all rather than a null marker.
        SafeParcelWriter.writeParcelable(parcel, 3, this.payload, n, false);
        SafeParcelWriter.writeBundle(parcel, 4, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

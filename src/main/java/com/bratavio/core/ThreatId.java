/*
 * Parcelable wrapper around one string value, written as a single field with id 15 inside an
 * object header and recreated through ThreatIdCreator.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreatId extends ParcelableBase {

    public static final Parcelable.Creator<ThreatId> CREATOR = new ThreatIdCreator();
    public final String value;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int i = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 15, this.value, false);
        ParcelWriter.finishObjectHeader(dest, i);
    }

    ThreatId(String str) {
        this.value = str;
    }
}

/*
 * Carries two ints across a Parcel inside an object header, writing first under field id 1 and
 * second under id 2.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntPair extends AbstractSafeParcelable {

    public final int second;
    public final int first;

    public static final Parcelable.Creator<ParcelableIntPair> CREATOR = new IntPairCreator();

    public ParcelableIntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs the start position returned here, and IntPairCreator must read
        // the fields using the same ids.
        int objectStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.first);
        ParcelWriter.writeInt(parcel, 2, this.second);
        ParcelWriter.finishObjectHeader(parcel, objectStart);
    }

    public ParcelableIntPair(IntPairSource source) {
        this(source.getFirst(), source.getSecond());
    }
}

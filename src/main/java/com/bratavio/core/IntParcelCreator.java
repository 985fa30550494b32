/*
 * Parcel creator that decodes a safe-parcel object header and its fields into an IntValueParcel.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link IntValueParcel}; reads field 2 as its int value and skips all others.
 */
public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned value is the object's end position, which bounds the read loop.
        int position = SafeParcelReader.validateObjectHeader(in);
        // Stays 0 when field 2 is absent; if field 2 appears twice, the last value wins.
        int result = 0;

        while (in.dataPosition() < position) {
            int el = SafeParcelReader.readHeader(in);
            if (SafeParcelReader.getFieldId(el) != 2) {
                SafeParcelReader.skipUnknownField(in, el);
            } else {
                result = SafeParcelReader.readInt(in, el);
            }
        }

        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(in, position);
        return new IntValueParcel(result);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntValueParcel[size];
    }
}

/*
 * Rebuilds a ParcelableBytes from a SafeParcel-encoded Parcel by reading field 1 as an int and
 * field 2 as a byte array and skipping any other field; newArray supplies typed arrays for the
 * Parcelable machinery.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends, which bounds
        // the loop and is checked again by ensureAtEnd.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // If field 2 never appears, the result carries a null array; if field 1 never appears, the
        // int stays 0.
        byte[] bytes = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                }
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableBytes(value, bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableBytes[i];
    }
}

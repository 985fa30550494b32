/*
 * Rebuilds a BytesParcel from a SafeParcel-encoded Parcel. It reads the object header to find
 * where the object ends, then reads field headers until the parcel reaches that position.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HelperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstValue = 0;
        byte[] bytes = null;
        int secondValue = 0;

        // Field 1 fills the first int, field 2 the byte array and field 3 the second int, and all
        // other ids are skipped; a field that never appears keeps 0 or null.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId == 2) {
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                } else if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    secondValue = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                firstValue = SafeParcelReader.readInt(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BytesParcel(firstValue, bytes, secondValue);
    }

    @Override
    public BytesParcel[] newArray(int size) {
        return new BytesParcel[size];
    }
}

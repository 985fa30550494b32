/*
 * Parcelable.Creator that rebuilds a ParcelableConfig from a Parcel in SafeParcel format. It reads
 * the object header to find the end offset, then loops over the field headers, using each field id
 * to fill one of nine locals and skipping ids it does not know. Finally it checks that reading
 * stopped exactly at the end before calling the constructor.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator2 implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        int startId = 0;
        int status = 0;
        int extra = 0;
        long firstLong = 0;
        long secondLong = 0;
        String firstText = null;
        String secondText = null;
        // Only this field starts at -1, so a parcel without field 9 yields -1 here, while the
        // other ints default to 0, the longs to 0 and the strings to null.
        int value = -1;

        // Fields may arrive in any order. If an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    startId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    extra = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    value = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This throws if the read position does not match the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field-id order, from 1 through 9.
        return new ParcelableConfig(type, startId, status, firstLong, secondLong, firstText, secondText, extra, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableConfig[i];
    }
}

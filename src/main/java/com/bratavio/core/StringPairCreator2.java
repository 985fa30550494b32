/*
 * Reads a StatusResult from a safe parcel by walking field headers up to the object's end
 * position: field 1 becomes a string list, field 2 a string, and any other field is skipped.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringPairCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        ArrayList<String> values = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // A field absent from the parcel leaves its value null; if a field repeats, the last
            // one read wins.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    text = SafeParcelReader.createString(parcel, header);
                }
            } else {
                values = SafeParcelReader.createStringList(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end, so a bad length is reported
        // instead of misaligning later reads.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(values, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}

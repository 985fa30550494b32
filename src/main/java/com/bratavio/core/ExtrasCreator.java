/*
 * Rebuilds a ParcelableStringBundle from a parcel read with SafeParcelReader. It loops until
 * dataPosition reaches the end value read first. Field 1 becomes the string, field 2 becomes the
 * Bundle, and any other field id is passed with its header to SafeParcelReader.llijjiijjlij1llil.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtrasCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.liliilillijjiiili(parcel);
        String str = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ii11jjljjiill1lli(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Fields that never appear in the parcel stay null in the result.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.llijjiijjlij1llil(parcel, header);
                } else {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                }
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.liliilijijijijljl(parcel, end);
        return new ParcelableStringBundle(str, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        // The returned array holds only null elements.
        return new ParcelableStringBundle[i];
    }
}

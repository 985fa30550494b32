/*
 * Rebuilds a BinderPair from a field-tagged Parcel and creates typed arrays for it, as Android's
 * Parcelable.Creator contract requires. Fields may arrive in any order, and each one is matched by
 * the id read from its header.
 */
package com.bratavio.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the position where this object's data ends, so the loop below
        // never reads past it into whatever follows in the parcel.
        int end = SafeParcelReader.liliilillijjiiili(parcel);
        // These defaults hold when a field is absent: false and two nulls. If an id appears twice,
        // the later value overwrites the earlier one.
        boolean flag = false;
        IBinder firstBinder = null;
        IBinder secondBinder = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.ii11jjljjiill1lli(parcel);
            int fieldId = SafeParcelReader.ljljljililiililii(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Any id other than 1, 2 or 3 goes here together with its header instead
                        // of being stored.
                        SafeParcelReader.llijjiijjlij1llil(parcel, header);
                    } else {
                        secondBinder = SafeParcelReader.lli1iljii11jjllli(parcel, header);
                    }
                } else {
                    firstBinder = SafeParcelReader.lli1iljii11jjllli(parcel, header);
                }
            } else {
                flag = SafeParcelReader.liijijiljljljilij(parcel, header);
            }
        }

        // Called with the end position once the loop has consumed every field.
        SafeParcelReader.liliilijijijijljl(parcel, end);
        return new BinderPair(flag, firstBinder, secondBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderPair[size];
    }
}

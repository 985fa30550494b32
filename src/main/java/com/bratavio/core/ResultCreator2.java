/*
 * Rebuilds a BundleParcelable from a Parcel by walking tagged fields up to an end position, and
 * creates typed arrays of it. Field 1 fills the first int, field 2 the second and field 3 the
 * Bundle; a field that never appears keeps 0 or null.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new BundleParcelable[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.liliilillijjiiili(parcel);
        int firstValue = 0;
        Bundle bundle = null;
        int secondValue = 0;
        // Each pass reads one header and dispatches on its field id; any other id is handed to a
        // separate reader call.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ii11jjljjiill1lli(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstValue = SafeParcelReader.llijlijlli1iljjij(parcel, header);
            } else if (fieldId == 2) {
                secondValue = SafeParcelReader.llijlijlli1iljjij(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.llijjiijjlij1llil(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        SafeParcelReader.liliilijijijijljl(parcel, end);
        return new BundleParcelable(firstValue, secondValue, bundle);
    }
}

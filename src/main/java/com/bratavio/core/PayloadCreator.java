/*
 * Rebuilds an fj7 from a Parcel with SafeParcelReader. It reads a bound first, then loops over
 * field headers until the parcel's data position reaches that bound, routing each by field id.
 * Finally it passes the bound to liliilijijijijljl before constructing the object.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadCreator implements Parcelable.Creator<fj7> {
    @Override // android.os.Parcelable.Creator
    public final fj7 createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.liliilillijjiiili(parcel);
        int intField1 = 0;
        int intField2 = 0;
        int intField5 = 0;
        String stringField3 = null;
        String stringField4 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ii11jjljjiill1lli(parcel);
            int fieldId = SafeParcelReader.ljljljililiililii(header);
            // Ids 1, 2 and 5 are read as ints and ids 3 and 4 as strings; any other id goes to
            // llijjiijjlij1llil with its header, and an id that never appears leaves its field at
            // 0 or null.
            if (fieldId == 1) {
                intField1 = SafeParcelReader.llijlijlli1iljjij(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId == 3) {
                    stringField3 = SafeParcelReader.ijiijjliiiliijiil(parcel, header);
                } else if (fieldId == 4) {
                    stringField4 = SafeParcelReader.ijiijjliiiliijiil(parcel, header);
                } else if (fieldId != 5) {
                    SafeParcelReader.llijjiijjlij1llil(parcel, header);
                } else {
                    intField5 = SafeParcelReader.llijlijlli1iljjij(parcel, header);
                }
            } else {
                intField2 = SafeParcelReader.llijlijlli1iljjij(parcel, header);
            }
        }
        SafeParcelReader.liliilijijijijljl(parcel, end);
        // The constructor takes the fields in the order 1, 2, 5, 3, 4, not in id order.
        return new fj7(intField1, intField2, intField5, stringField3, stringField4);
    }

    @Override // android.os.Parcelable.Creator
    public final fj7[] newArray(int i) {
        return new fj7[i];
    }
}

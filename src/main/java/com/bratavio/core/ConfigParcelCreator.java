/*
 * Rebuilds an SdkVersionParcel from a Parcel by reading tagged fields one at a time up to a bound
 * fixed at the start; any field not read keeps its default of null, 0 or false.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Bounds the loop below, which stops once the parcel position reaches this value.
        int end = SafeParcelReader.liliilillijjiiili(parcel);
        String str = null;
        int firstInt = 0;
        int secondInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ii11jjljjiill1lli(parcel);
            // Ids 2 to 6 fill the string, the two ints and the two flags in constructor order; any
            // other id is passed with its header to the default call and no value is kept.
            switch (SafeParcelReader.ljljljililiililii(header)) {
                case 2:
                    str = SafeParcelReader.ijiijjliiiliijiil(parcel, header);
                    break;
                case 3:
                    firstInt = SafeParcelReader.llijlijlli1iljjij(parcel, header);
                    break;
                case 4:
                    secondInt = SafeParcelReader.llijlijlli1iljjij(parcel, header);
                    break;
                case 5:
                    firstFlag = SafeParcelReader.liijijiljljljilij(parcel, header);
                    break;
                case 6:
                    secondFlag = SafeParcelReader.liijijiljljljilij(parcel, header);
                    break;
                default:
                    SafeParcelReader.llijjiijjlij1llil(parcel, header);
                    break;
            }
        }
        // Called with the same bound once the loop ends, before the object is built.
        SafeParcelReader.liliilijijijijljl(parcel, end);
        return new SdkVersionParcel(str, firstInt, secondInt, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SdkVersionParcel[i];
    }
}

/*
 * Rebuilds a FlagListParcelable from a Parcel in SafeParcel layout. The first reader call returns
 * the position where this object's data ends, and the loop reads one field header at a time until
 * the parcel reaches that position. The same end position is passed to the reader again once the
 * loop finishes.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class BooleanListParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = SafeParcelReader.liliilillijjiiili(parcel);
        // Fields absent from the parcel keep these defaults, so the object gets false and a null
        // list.
        boolean flag = false;
        ArrayList<String> strings = null;

        while (parcel.dataPosition() < position) {
            int index = SafeParcelReader.ii11jjljjiill1lli(parcel);
            // field 2 holds the flag, field 3 the string list; others are skipped
            switch (SafeParcelReader.ljljljililiililii(index)) {
                case 2:
                    flag = SafeParcelReader.liijijiljljljilij(parcel, index);
                    break;
                case 3:
                    strings = SafeParcelReader.jjiillljjliiiiiji(parcel, index);
                    break;
                default:
                    SafeParcelReader.llijjiijjlij1llil(parcel, index);
                    break;
            }
        }
        SafeParcelReader.liliilijijijijljl(parcel, position);
        return new FlagListParcelable(flag, strings);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array holds only nulls until the caller fills it.
        return new FlagListParcelable[size];
    }
}

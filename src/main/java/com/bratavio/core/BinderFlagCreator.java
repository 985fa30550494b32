/*
 * Rebuilds a ParcelableBinderFlag from a Parcel in the SafeParcel layout. Fields are read until an
 * end position is reached: field 1 becomes a boolean and field 2 an IBinder. newArray supplies
 * typed arrays for Parcel array reads.
 */
package com.bratavio.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderFlagCreator implements Parcelable.Creator {
  
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int returned here is the end data position for the loop below, and it is handed to
        // liliilijijijijljl again after the loop.
        int validateObjectHeader = SafeParcelReader.liliilillijjiiili(parcel);
        // These defaults survive when a field is absent, so a parcel without field 1 or 2 yields
        // false or a null binder.
        boolean z = false;
        IBinder iBinder = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.ii11jjljjiill1lli(parcel);
            // getFieldId takes the id out of the header just read; a repeated id is read again and
            // the later value wins.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                default:
                    // Any id other than 1 or 2 goes to llijjiijjlij1llil together with its header.
                    SafeParcelReader.llijjiijjlij1llil(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.liliilijijijijljl(parcel, validateObjectHeader);
        return new ParcelableBinderFlag(z, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array is typed as ParcelableBinderFlag and holds i nulls for the caller to fill.
        return new ParcelableBinderFlag[i];
    }
}

/*
 * Unmarshals DrmSchemeData from a Parcel and allocates DrmSchemeData arrays of a given size,
 * acting as the Parcelable.Creator for that type.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
    @Override
    final public Object createFromParcel(Parcel parcel) {
        return new DrmSchemeData(parcel);
    }

    @Override
    final public Object[] newArray(int i) {
        return new DrmSchemeData[i];
    }
}

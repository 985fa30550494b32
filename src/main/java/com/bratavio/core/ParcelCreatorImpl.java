/*
 * Parcelable creator that rebuilds ParcelData from a Parcel and allocates ParcelData arrays of the
 * requested size, filled with nulls.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreatorImpl implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new ParcelData(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelData[size];
   }
}

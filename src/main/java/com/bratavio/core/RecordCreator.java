/*
 * Parcelable creator that rebuilds RecordParcel objects from a Parcel and allocates RecordParcel
 * arrays of the requested size.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

final class RecordCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new RecordParcel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      RecordParcel[] records = new RecordParcel[size];
      return records;
   }
}

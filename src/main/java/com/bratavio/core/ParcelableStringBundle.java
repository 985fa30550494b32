/*
 * A parcelable holding a string key and a Bundle of extras. writeToParcel writes the key as field
 * 1 and the bundle as field 2 inside an object header. CREATOR, an ExtrasCreator, builds new
 * instances.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringBundle extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableStringBundle> CREATOR = new ExtrasCreator();
   public final String key;
   public final Bundle extras;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value returned here must be passed to finishObjectHeader after both fields are
      // written.
      int header = ParcelWriter.beginObjectHeader(parcel);
      // Field ids 1 and 2 tag the values in the parcel, so changing them changes the written
      // layout.
      ParcelWriter.writeString(parcel, 1, this.key, false);
      ParcelWriter.writeBundle(parcel, 2, this.extras, false);
      ParcelWriter.finishObjectHeader(parcel, header);
   }

   public ParcelableStringBundle(String key, Bundle extras) {
      this.key = key;
      this.extras = extras;
   }
}

/*
 * Rebuilds a ParcelPayload from a SafeParcel-encoded Parcel by reading field headers until the end
 * position recorded for the object, and creates typed ParcelPayload arrays.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.wm;

public final class ParcelCreator4 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // These defaults stay for any field absent from the parcel: 0 for the number and null for
      // everything else.
      long number = 0L;
      String text = null;
      wm entry = null;
      Bundle extras = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         // Ids 1 to 4 fill text, number, the wm entry and the bundle in that order; any other id
         // is skipped, and a repeated id keeps the last value read.
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     extras = SafeParcelReader.createBundle(parcel, header);
                  }
               } else {
                  entry = SafeParcelReader.createParcelable(parcel, header, wm.CREATOR);
               }
            } else {
               number = SafeParcelReader.readLong(parcel, header);
            }
         } else {
            text = SafeParcelReader.createString(parcel, header);
         }
      }

      // Throws if reading stopped anywhere other than the end recorded in the object header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ParcelPayload(text, number, entry, extras);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelPayload[size];
   }
}

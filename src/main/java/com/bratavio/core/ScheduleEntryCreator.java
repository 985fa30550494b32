/*
 * Rebuilds AdsCallbackData from a safe parcel. It reads the object header to find where the object
 * ends, then reads field entries up to that point. Fields 1 and 2 are read as ints, field 3 as a
 * string and field 4 as a long, and these feed the constructor in that order.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScheduleEntryCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // Fields missing from the parcel keep these defaults: 0, 0, null and 0.
      int firstValue = 0;
      int secondValue = 0;
      String stringValue = null;
      long longValue = 0;
      int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
      while (in.dataPosition() < validateObjectHeader) {
         int readHeader = SafeParcelReader.readHeader(in);
         // The field id comes from each entry's header, so fields can arrive in any order. A
         // repeated id overwrites the earlier value.
         switch(SafeParcelReader.getFieldId(readHeader)) {
            case 1:
               firstValue = SafeParcelReader.readInt(in, readHeader);
               break;
            case 2:
               secondValue = SafeParcelReader.readInt(in, readHeader);
               break;
            case 3:
               stringValue = SafeParcelReader.createString(in, readHeader);
               break;
            case 4:
               longValue = SafeParcelReader.readLong(in, readHeader);
               break;
            default:
               // Unknown ids are skipped, so a parcel with extra fields still parses.
               SafeParcelReader.skipUnknownField(in, readHeader);
               break;
         }
      }
      // Checks that reading stopped exactly at the end position taken from the header.
      SafeParcelReader.ensureAtEnd(in, validateObjectHeader);
      return new AdsCallbackData(firstValue, secondValue, stringValue, longValue);
   }

   @Override
   public final Object[] newArray(int size) {
      // Makes a typed array of the requested size with every element null.
      return new AdsCallbackData[size];
   }
}

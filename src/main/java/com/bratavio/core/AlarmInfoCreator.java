/*
 * Rebuilds AlarmInfo objects from a SafeParcel-encoded Parcel. Field 2 is read as a nested AdEvent
 * and field 3 as a string, and any other field id is skipped.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AlarmInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Reads the object header and returns the data position where this object ends. The loop
      // below stops at that position.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Any field absent from the parcel stays null in the constructed AlarmInfo.
      String packageName = null;
      AdEvent adEvent = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
            case 2:
               adEvent = (AdEvent)SafeParcelReader.createParcelable(parcel, header, AdEvent.CREATOR);
               break;
            case 3:
               packageName = SafeParcelReader.createString(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws if reading did not stop exactly at the end, so a malformed parcel fails instead of
      // yielding a partly read object.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AlarmInfo(adEvent, packageName);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AlarmInfo[size];
   }
}

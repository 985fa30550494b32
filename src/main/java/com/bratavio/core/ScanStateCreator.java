/*
 * Rebuilds a ParcelableFileStream from a SafeParcel-formatted Parcel. It reads the object header
 * to find where the object ends, then fills locals field by field until that end, and constructs
 * the object.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScanStateCreator implements Parcelable.Creator {

   public final Object createFromParcel(Parcel parcel) {
      // These defaults stay for any field absent from the parcel: a null descriptor, false flags
      // and 0L.
      ParcelFileDescriptor descriptor = null;
      boolean firstFlag = false;
      boolean secondFlag = false;
      boolean thirdFlag = false;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      long longValue = 0L;

      // Fields may arrive in any order, and the id in each header picks the target; ids 3, 4 and 6
      // are the three flags.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            descriptor = SafeParcelReader.createParcelable(parcel, header,
                  ParcelFileDescriptor.CREATOR);
            break;
         case 3:
            firstFlag = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 4:
            secondFlag = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 5:
            longValue = SafeParcelReader.readLong(parcel, header);
            break;
         case 6:
            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
            break;
         default:
            // Unknown ids are skipped, so a parcel with extra fields still reads.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Fails if the read position does not match the end given by the header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Arguments follow field ids 2 to 6 in order.
      return new ParcelableFileStream(descriptor, firstFlag, secondFlag, longValue, thirdFlag);
   }

   /**
    * Returns an array of the concrete type, as Parcelable.Creator expects.
    */
   public final Object[] newArray(int i) {
      return new ParcelableFileStream[i];
   }
}

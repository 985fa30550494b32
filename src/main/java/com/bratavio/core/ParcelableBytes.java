/*
 * Wraps a byte payload with a version code so it can pass through a Parcel. The public constructor
 * fixes the version at 1, and CREATOR rebuilds instances.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBytes extends SafeParcelableBase {
   public static final Parcelable.Creator<ParcelableBytes> CREATOR = new ByteArrayParcelCreator();
   public final int versionCode;
   public final byte[] payload;

   ParcelableBytes(int versionCode, byte[] payload) {
      this.versionCode = versionCode;
      this.payload = payload;
   }

   public ParcelableBytes(byte[] payload) {
      this(1, payload);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // Fields are written as numbered entries, 1 for the version and 2 for the payload, between
      // the header and its finish call, which needs the position beginObjectHeader returned.
      int header = ParcelWriter.beginObjectHeader(out);
      ParcelWriter.writeInt(out, 1, this.versionCode);
      ParcelWriter.writeByteArray(out, 2, this.payload, false);
      ParcelWriter.finishObjectHeader(out, header);
   }
}

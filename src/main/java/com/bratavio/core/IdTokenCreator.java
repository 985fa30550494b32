/*
 * Rebuilds an IdToken from a SafeParcel-formatted Parcel by walking the header-tagged fields up to
 * the object's end position. Field 1 fills the first constructor argument and field 2 the second.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String token = null;
    String idToken = null;
    // Returns the end position of this object's data; the loop below must not read past it.
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          token = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          idToken = SafeParcelReader.createString(parcel, header);
          break;
        // Skipping unknown ids lets parcels that carry extra fields still be read. A field that
        // never appears stays null.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws if the read position did not land exactly on the computed end.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new IdToken(token, idToken);
  }

  @Override
  public final Object[] newArray(int size) {
    return new IdToken[size];
  }
}

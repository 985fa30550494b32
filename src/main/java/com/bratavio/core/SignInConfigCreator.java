/*
 * Rebuilds a SignInConfiguration from a SafeParcel-encoded Parcel by reading fields up to the end
 * position given by the object header, then passing the results to its constructor.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String consumerPackageName = null;
        GoogleSignInOptions googleSignInOptions = null;
        // Field 2 is read as the consumer package name and field 5 as GoogleSignInOptions; any
        // other id is skipped, and a field that never appears stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    googleSignInOptions = SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                }
            } else {
                consumerPackageName = SafeParcelReader.createString(parcel, header);
            }
        }
        // Confirms that reading stopped exactly at the end given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInConfiguration(consumerPackageName, googleSignInOptions);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Supplies typed arrays for Parcelable array reads.
        return new SignInConfiguration[i];
    }
}

/*
 * Rebuilds an IntentParcelable from a safe-parcel encoded Parcel. It reads the object header to
 * get the end position, then reads field headers until that position, keeping field 1 as an Intent
 * and skipping any other field. It then checks that reading stopped exactly at the end.
 */
package com.bratavio.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent, and the IntentParcelable is then built with a null
        // Intent.
        Intent packageAttachment = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            final int codeFromParcel = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(codeFromParcel)) {
                default: {
                    // Unknown ids are skipped by their encoded size, which keeps the parcel
                    // position on the next field header.
                    SafeParcelReader.skipUnknownField(parcel, codeFromParcel);
                    break;
                }
                case 1: {
                    // If field 1 appears more than once, the last value replaces the earlier ones.
                    packageAttachment = SafeParcelReader.createParcelable(parcel, codeFromParcel, Intent.CREATOR);
                    break;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new IntentParcelable(packageAttachment);
    }
    
    @Override
    public final Object[] newArray(final int sizeCondition) {
        return new IntentParcelable[sizeCondition];
    }
}

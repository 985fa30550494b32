/*
 * Rebuilds an AdViewGroupHolder from a parcel written in the SafeParcel field format.
 * createFromParcel reads field headers until the end position of the object and stores each
 * recognised field id in a local slot. It skips any other id, checks that reading stopped exactly
 * at the end, and then passes the slots to the constructor. Any field missing from the parcel
 * keeps null, 0 or false.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LmParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Returns the absolute end position of this object, which bounds the read loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        AdViewGroupHolder holders[] = null;
        int int3 = 0;
        int int4 = 0;
        boolean bool5 = false;
        int int6 = 0;
        int int7 = 0;
        boolean bool9 = false;
        boolean bool10 = false;
        boolean bool11 = false;
        boolean bool12 = false;
        boolean bool13 = false;
        boolean bool14 = false;
        boolean bool15 = false;
        boolean bool16 = false;
        do
        {
            if (parcel.dataPosition() >= end)
            {
                break;
            }
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
                // Unrecognised ids, field 1 among them, are skipped using the size in their
                // header, so the next header is read from the right position.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;

                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;

                case 3:
                    int3 = SafeParcelReader.readInt(parcel, header);
                    break;

                case 4:
                    int4 = SafeParcelReader.readInt(parcel, header);
                    break;

                case 5:
                    bool5 = SafeParcelReader.readBoolean(parcel, header);
                    break;

                case 6:
                    int6 = SafeParcelReader.readInt(parcel, header);
                    break;

                case 7:
                    int7 = SafeParcelReader.readInt(parcel, header);
                    break;

                // Field 8 is a nested array, read element by element with
                // AdViewGroupHolder.CREATOR.
                case 8:
                    holders = SafeParcelReader.createTypedArray(parcel, header, AdViewGroupHolder.CREATOR);
                    break;

                case 9:
                    bool9 = SafeParcelReader.readBoolean(parcel, header);
                    break;

                case 10:
                    bool10 = SafeParcelReader.readBoolean(parcel, header);
                    break;

                case 11:
                    bool11 = SafeParcelReader.readBoolean(parcel, header);
                    break;

                case 12:
                    bool12 = SafeParcelReader.readBoolean(parcel, header);
                    break;

                case 13:
                    bool13 = SafeParcelReader.readBoolean(parcel, header);
                    break;

                case 14:
                    bool14 = SafeParcelReader.readBoolean(parcel, header);
                    break;

                case 15:
                    bool15 = SafeParcelReader.readBoolean(parcel, header);
                    break;

                case 16:
                    bool16 = SafeParcelReader.readBoolean(parcel, header);
                    break;
            }
        } while (true);
        // Fails when reading stopped anywhere other than the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the field id order: the field 8 array comes right after
        // the field 7 int.
        return new AdViewGroupHolder(text, int3, int4, bool5, int6, int7, holders, bool9, bool10, bool11, bool12, bool13, bool14, bool15, bool16);
    }

    /**
     * Returns an array of length i whose slots are all null.
     */
    @Override
    public final Object[] newArray(int i)
    {
        return new AdViewGroupHolder[i];
    }
}

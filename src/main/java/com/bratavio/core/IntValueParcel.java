/*
 * Wraps a single int in a parcelable that writes it as field 2 inside an object header, with
 * IntParcelCreator as its CREATOR.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValueParcel extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<IntValueParcel> CREATOR = new IntParcelCreator();

    public final int value;

    @Override
    public final void writeToParcel(Parcel paout, int dest) {
        // finishObjectHeader needs headerStart to close the header after the field is written.
        int headerStart = ParcelWriter.beginObjectHeader(paout);
        ParcelWriter.writeInt(paout, 2, this.value);
        ParcelWriter.finishObjectHeader(paout, headerStart);
    }

    public IntValueParcel(int value)
    {
        this.value = value;
    }
}

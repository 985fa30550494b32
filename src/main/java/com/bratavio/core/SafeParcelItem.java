/*
 * Parcelable item that writes a sequence number, a message, flags and a version code into a Parcel
 * in the safe-parcel layout, with each field under a numeric id.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelItem extends AbstractSafeParcelable {

    /**
     * Android finds the Parcelable factory through this static CREATOR field.
     */
    public static final Parcelable.Creator<SafeParcelItem> CREATOR = new SafeParcelCreator();
    public final int versionCode;
    public final int sequence;
    public final String message;
    public final int flags;

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        // The start position returned here is passed to finishObjectHeader, so every field has to
        // be written between those two calls.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.sequence);
        SafeParcelWriter.writeString(dest, 2, this.message, false);
        SafeParcelWriter.writeInt(dest, 3, this.flags);
        // The version code is written under id 1000, well apart from the data ids 1 to 3.
        SafeParcelWriter.writeInt(dest, 1000, this.versionCode);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public SafeParcelItem(int versionCode, int sequence, String message, int flags) {
        this.versionCode = versionCode;
        this.sequence = sequence;
        this.message = message;
        this.flags = flags;
    }
}

/*
 * Immutable group of nine values that can be written into a Parcel. The constructor takes them in
 * field order, writeToParcel writes each with a numeric field id inside an object header, and
 * CREATOR, a ParcelableConfigCreator, is the Parcelable.Creator for rebuilding instances.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelableConfigCreator();
    private final int versionCode;
    private final int type;
    private final int priority;
    private final long startTime;
    private final long endTime;
    private final String name;
    private final String label;
    private final int count;
    private final int position;

    public ParcelableConfig(int i, int i2, int i3, long j, long j2, String str, String str2, int i4, int i5) {
        this.versionCode = i;
        this.type = i2;
        this.priority = i3;
        this.startTime = j;
        this.endTime = j2;
        this.name = str;
        this.label = str2;
        this.count = i4;
        this.position = i5;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here goes to finishObjectHeader after the last field, so every
        // write in between belongs to this object.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        // Each value is tagged with a fixed id from 1 to 9 in field order; changing an id changes
        // the written layout.
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeInt(parcel, 2, this.type);
        ParcelWriter.writeInt(parcel, 3, this.priority);
        ParcelWriter.writeLong(parcel, 4, this.startTime);
        ParcelWriter.writeLong(parcel, 5, this.endTime);
        ParcelWriter.writeString(parcel, 6, this.name, false);
        ParcelWriter.writeString(parcel, 7, this.label, false);
        ParcelWriter.writeInt(parcel, 8, this.count);
        ParcelWriter.writeInt(parcel, 9, this.position);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}

/*
 * Immutable SafeParcelable record holding two flags, a name, a version, a payload, two string
 * arrays and a timestamp. writeToParcel writes each field under its own numeric id between a
 * header start and finish, and CREATOR is a ParcelableRecordCreator.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();
    public final boolean enabled;
    public final byte[] payload;
    public final String name;
    public final String[] labels;
    public final String[] tags;
    public final int version;
    public final boolean active;
    public final long timestamp;

    /**
     * The constructor's argument order differs from the field declarations: tags comes before
     * labels.
     */
    ParcelableRecord(boolean z, String str, int i, byte[] bArr, String[] strArr, String[] strArr2, boolean z2, long j) {
        this.enabled = z;
        this.name = str;
        this.version = i;
        this.payload = bArr;
        this.tags = strArr;
        this.labels = strArr2;
        this.active = z2;
        this.timestamp = j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is handed to finishObjectHeader at the end to close the object.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeInt(parcel, 3, this.version);
        // Field ids 1 to 8 follow the write order. A reader must use the same ids, so renumbering
        // one breaks parcels that were written before the change.
        ParcelWriter.writeByteArray(parcel, 4, this.payload, false);
        // tags is field 5 and labels is field 6, not their declaration order.
        ParcelWriter.writeStringArray(parcel, 5, this.tags, false);
        ParcelWriter.writeStringArray(parcel, 6, this.labels, false);
        ParcelWriter.writeBoolean(parcel, 7, this.active);
        ParcelWriter.writeLong(parcel, 8, this.timestamp);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}

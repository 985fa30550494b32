/*
 * Immutable four-field value that writes itself into a Parcel as one headed object, each field
 * tagged with a numeric id.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class BatteryConfigParcel extends BaseSafeParcelable {
    public static final Parcelable.Creator<BatteryConfigParcel> CREATOR = new ParcelableCreator();

    public final String label;
    public final String description;
    public final boolean enabled;
    public final int priority;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        // Field ids run 1 to 4 as label, enabled, priority, description, which follows the
        // constructor's parameter order rather than the field declarations; the CREATOR side must
        // read by these same ids.
        ParcelWriter.writeString(parcel, 1, this.label, false);
        ParcelWriter.writeBoolean(parcel, 2, this.enabled);
        ParcelWriter.writeInt(parcel, 3, this.priority);
        ParcelWriter.writeString(parcel, 4, this.description, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public BatteryConfigParcel(String label, boolean enabled, int priority, String description) {
        this.label = label;
        this.enabled = enabled;
        this.priority = priority;
        this.description = description;
    }
}

/*
 * Carries a boolean and a string list across a Parcel: writeToParcel frames both fields inside an
 * object header, and CREATOR rebuilds instances from that layout.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable holding a flag and a list of strings.
 */
public final class FlagListParcelable extends AbstractSafeParcelable {
    public final boolean enabled;
    public final List<String> values;
    
    /**
     * Creates a new instance.
     */
    public FlagListParcelable(boolean enabled, List<String> values) {
        this.enabled = enabled;
        this.values = values;
    }
    
    /**
     * Implementation of the Parcelable interface's creator.
     */
    public static final Parcelable.Creator<FlagListParcelable> CREATOR = new BooleanListParcelCreator();
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header position returned here is needed by finishObjectHeader, so both fields must
        // be written between these two calls for the framed object to be complete.
        int objectHeaderPosition = ParcelWriter.beginObjectHeader(dest);
        
        ParcelWriter.writeBoolean(dest, 2, this.enabled);
        ParcelWriter.writeStringList(dest, 3, this.values, false);
        
        ParcelWriter.finishObjectHeader(dest, objectHeaderPosition);
    }
}

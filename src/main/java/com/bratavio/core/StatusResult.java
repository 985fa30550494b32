/*
 * A parcelable result holding a string list and a message. Its status is success exactly when the
 * message is non-null, and its CREATOR comes from StringPairCreator2.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public final class StatusResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StatusResult> CREATOR;
    private final List items;
    private final String message;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes the list and the message as field ids 1 and 2 between the header begin and finish
        // calls, so any reader of this parcel must use the same ids.
        int size = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeStringList(out, 1, this.items, false);
        ParcelWriter.writeString(out, 2, this.message, false);
        ParcelWriter.finishObjectHeader(out, size);
    }

    @Override
    public final Status getStatus() {
        // A null message yields RESULT_CANCELED even when items is non-empty.
        if (this.message != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    static {
        CREATOR = new StringPairCreator2();
    }

    public StatusResult(List items, String message) {
        this.items = items;
        this.message = message;
    }
}

/*
 * Parcelable status made of an integer code and two optional strings. writeToParcel stores them as
 * fields 1, 2 and 3 inside an object header. CREATOR rebuilds instances from a Parcel.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ConnectionStatus extends AbstractSafeParcelable {
    @NonNull public static final Parcelable.Creator<ConnectionStatus> CREATOR = new ConnectionStatusCreator();
    public final int statusCode;
    @Nullable public final String message;
    @Nullable public final String detail;

    ConnectionStatus(int statusCode, @Nullable String message, @Nullable String detail) {
        this.statusCode = statusCode;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // The position returned here must be passed to finishObjectHeader after all fields are
        // written, so that the fields are enclosed by the header.
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, this.statusCode);
        ParcelWriter.writeString(out, 2, this.message, false);
        ParcelWriter.writeString(out, 3, this.detail, false);
        ParcelWriter.finishObjectHeader(out, header);
    }

    /**
     * The public constructor always uses status code 1; any other code needs the package-private
     * constructor.
     */
    public ConnectionStatus(@Nullable String message, @Nullable String detail) {
        this(1, message, detail);
    }
}

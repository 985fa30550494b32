/*
 * Carries an optional ParcelFileDescriptor, three flags and a length across a Parcel.
 * writeToParcel writes the fields under ids 2 to 6 between a begin and a finish header call, and
 * CREATOR comes from ScanStateCreator. openInputStream hands the descriptor off only once; after
 * that, hasFileDescriptor reports false and later writes send a null descriptor. Every accessor
 * locks on the instance, so the handoff and the reads never interleave.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.InputStream;

public final class ParcelableFileStream extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableFileStream> CREATOR = new ScanStateCreator();

    /**
     * Not final because openInputStream clears it once it has been handed to a stream.
     */
    private ParcelFileDescriptor fileDescriptor;   // 2
    private final boolean isCompressed;             // 3
    private final boolean isEncrypted;              // 4
    private final long  length;                     // 5
    private final boolean isReadOnly;               // 6

    /**
     * No descriptor, every flag false and length 0, so openInputStream returns null.
     */
    public ParcelableFileStream() {
        this(null, false, false, 0, false);
    }

    /**
     * The AutoCloseInputStream closes the descriptor when the stream itself is closed, so the
     * caller owns it; clearing the field makes a second call return null.
     */
    public final synchronized InputStream openInputStream() {
        if (fileDescriptor == null) return null;

        ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream =
                new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor);
        fileDescriptor = null;
        return autoCloseInputStream;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned by beginObjectHeader has to reach finishObjectHeader after
        // the last field is written.
        int header = ParcelWriter.beginObjectHeader(parcel);
        // Reads through the synchronized getter, so a descriptor already handed off by
        // openInputStream is written as null.
        ParcelWriter.writeParcelable(parcel, 2,
                getFileDescriptor(), flags, false);
        ParcelWriter.writeBoolean(parcel, 3, isCompressed());
        ParcelWriter.writeBoolean(parcel, 4, isEncrypted());
        ParcelWriter.writeLong(parcel, 5, getLength());
        ParcelWriter.writeBoolean(parcel, 6, isReadOnly());
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public ParcelableFileStream(ParcelFileDescriptor fileDescriptor,
                                boolean isCompressed, boolean isEncrypted,
                                long length, boolean isReadOnly) {
        this.fileDescriptor = fileDescriptor;
        this.isCompressed   = isCompressed;
        this.isEncrypted    = isEncrypted;
        this.length         = length;
        this.isReadOnly     = isReadOnly;
    }

    public final synchronized boolean isReadOnly() {
        return isReadOnly;
    }

    public final boolean hasFileDescriptor() {
        synchronized (this) {
            return fileDescriptor != null;
        }
    }

    public final synchronized long getLength() {
        return length;
    }

    public final synchronized boolean isEncrypted() {
        return isEncrypted;
    }

    final synchronized ParcelFileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public final synchronized boolean isCompressed() {
        return isCompressed;
    }
}

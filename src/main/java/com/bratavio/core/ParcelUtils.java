package com.bratavio.core;

import android.os.Parcel;

public class ParcelUtils {

    private static final ClassLoader classLoader;

    static {
        classLoader = ParcelUtils.class.getClassLoader();
    }

    private ParcelUtils() {
    }

    // Always writes true; the value argument is not encoded.
    public static void writeBoolean(final Parcel parcel, final boolean value) {
        parcel.writeInt(1);
    }

    /**
     * Any nonzero int reads as true. Only zero reads as false.
     */
    public static boolean readBoolean(final Parcel parcel) {
        return parcel.readInt() != 0;
    }

}

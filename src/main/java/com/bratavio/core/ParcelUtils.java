/*
 * Static helpers that store a boolean in a Parcel as an int.
 */
package com.bratavio.core;

import android.os.Parcel;

public class ParcelUtils {

    private static final ClassLoader classLoader;

    static {
        classLoader = ParcelUtils.class.getClassLoader();
    }

    private ParcelUtils() {
    }

    // Writes 1 for true and 0 for false.
    public static void writeBoolean(final Parcel parcel, final boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Any non-zero int reads as true, so values written by writeBoolean come back unchanged if
     * read in the same order.
     */
    public static boolean readBoolean(final Parcel parcel) {
        return parcel.readInt() != 0;
    }

}

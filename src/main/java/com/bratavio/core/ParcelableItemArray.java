/*
 * Holds a fixed array of ParcelableSpec items and moves it across a Parcel. The format is an int
 * count followed by each item in order, and the Parcel constructor reads it back in that same
 * order.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class ParcelableItemArray implements Parcelable {
    public static final Creator<ParcelableItemArray> CREATOR = new ParcelableItemArrayCreator();
    private final ParcelableSpec[] items;

    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality requires the exact same class and element-wise equal arrays in the same order,
        // and hashCode is derived from the same array, so the two stay consistent.
        if (this == other) {
            return true;
        } else if (other != null && ParcelableItemArray.class == other.getClass()) {
            ParcelableItemArray that = (ParcelableItemArray) other;
            return Arrays.equals(this.items, that.items);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.items);
    }

    public final int size() {
        return this.items.length;
    }

    /**
     * An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
     */
    public final ParcelableSpec getItem(int index) {
        return this.items[index];
    }

    public ParcelableItemArray(List<? extends ParcelableSpec> list) {
        // The array is sized to the list first, so toArray fills it in place: a list of 3 gives an
        // array of exactly 3.
        this.items = new ParcelableSpec[list.size()];
        list.toArray(this.items);
    }

    ParcelableItemArray(Parcel parcel) {
        // The count written first by writeToParcel sizes the array before any item is read.
        this.items = new ParcelableSpec[parcel.readInt()];

        for(int i = 0; i < this.items.length; ++i) {
            this.items[i] = parcel.readParcelable(ParcelableSpec.class.getClassLoader());
        }

    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.items.length);
        ParcelableSpec[] entries = this.items;

        for (ParcelableSpec item : entries) {
            // Writes each item with flags 0 after the count, which matches the read loop in the
            // Parcel constructor.
            parcel.writeParcelable(item, 0);
        }

    }
}

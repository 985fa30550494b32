/*
 * Holds object slots in an AtomicReferenceArray that set swaps for a larger copy when written past
 * its end. The volatile field lets get and size see the newest array, and get returns null for any
 * index beyond the current length.
 */
package com.bratavio.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray<T> {

    private volatile AtomicReferenceArray<T> array;

    public GrowableArray(int initialCapacity) {

        AtomicReferenceArray<T> atomicReferenceArray = new AtomicReferenceArray<>(initialCapacity);
        this.array = atomicReferenceArray;
    }

    public final void set(int i, T element) {
        AtomicReferenceArray<T> array = this.array;
        int size = array.length();

        if (i < size) {
            array.set(i, element);
        } else {
            // The new length comes from MathUtilsKt.floorDivInt applied to the needed length i + 1
            // and twice the old length; slots 0 to size − 1 are copied before the element is
            // stored and the new array published.
            int newSize = MathUtilsKt.floorDivInt(i + 1, size * 2);
            AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newSize);

            int j = 0;
            for (int limit = size; j < limit; j++) {
                newArray.set(j, array.get(j));
            }
            newArray.set(i, element);
            this.array = newArray;
        }
    }

    public final T get(int i) {
        AtomicReferenceArray<T> array = this.array;

        if (i < array.length()) {
            return array.get(i);
        }

        return null;
    }

    /**
     * Returns the capacity of the backing array, not a count of slots that were set.
     */
    public final int size() {
        return array.length();
    }
}

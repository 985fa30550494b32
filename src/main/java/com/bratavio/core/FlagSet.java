/*
 * Stores up to ten int values in fixed slots 0-9, with a bit in presentMask marking each slot that
 * has been written. put sets a slot and its bit, has and count read the mask, and the
 * getIndexNOrDefault readers return a slot only when its bit is set, else a fixed fallback.
 * copyFrom lays another set's written slots over this one.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sparse store of up to ten int values; a bit mask records which slots are set.
 */
public final class FlagSet {
    public static final Marker INSTANCE = new Marker(null);
    private int presentMask;
    private final int[] values = new int[10];

    public final FlagSet put(int index, int value) {
        // Out-of-range indexes are ignored; the set is returned for chaining either way. Example:
        // put(3, 9) sets mask bit 8 and values[3] = 9.
        if (index < 0 || index >= values.length) {
            return this;
        }
        presentMask |= 1 << index;
        values[index] = value;
        return this;
    }

    public final void copyFrom(FlagSet other) {
        Intrinsics.checkNotNullParameter(other, "other");
        for (int index = 0; index < values.length; index++) {
            if (other.has(index)) {
                put(index, other.get(index));
            }
        }
    }

    public final int getIndex5OrDefault(int fallback) {
        if ((presentMask & 32) != 0) {
            return values[5];
        }
        return fallback;
    }

    public final int getIndex7OrDefault() {
        return (presentMask & 128) != 0 ? values[7] : 65535;
    }

    public final boolean has(int index) {
        int flag = 1 << index;
        return (presentMask & flag) != 0;
    }

    public final int count() {
        return Integer.bitCount(presentMask);
    }

    /**
     * Does not check the mask, so a slot never written returns 0.
     */
    public final int get(int index) {
        return values[index];
    }

    public final int getIndex1OrDefault() {
        if ((presentMask & 2) != 0) {
            return values[1];
        }
        return -1;
    }

    public final int getIndex4OrDefault() {
        return (presentMask & 16) != 0 ? values[4] : Integer.MAX_VALUE;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

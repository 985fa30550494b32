/*
 * Public static wrappers that each forward their arguments unchanged to the same-named MathUtils
 * method and return its result, adding no logic; range, rounding and overflow behaviour all come
 * from MathUtils.
 */
package com.bratavio.core;

public final class MathUtilsKt extends MathUtils {
    public static long clampLong(long j, long j2) {
        return MathUtils.clampLong(j, j2);
    }

    public static long mixLong(long j, long j2) {
        return MathUtils.mixLong(j, j2);
    }

    public static int clampInt(int i, int i2, int i3) {
        return MathUtils.clampInt(i, i2, i3);
    }

    /**
     * No check that first is at most last happens here; both values go straight through.
     */
    public static IntRange createRange(int first, int last) {
        return MathUtils.createRange(first, last);
    }

    public static int floorDivInt(int i, int i2) {
        return MathUtils.floorDivInt(i, i2);
    }

    public static int ceilDivInt(int i, int i2) {
        return MathUtils.ceilDivInt(i, i2);
    }

    public static IntProgression shiftInterval(IntProgression intProgression, int i) {
        return MathUtils.shiftInterval(intProgression, i);
    }

    public static IntProgression createInterval(int i, int i2) {
        return MathUtils.createInterval(i, i2);
    }
}

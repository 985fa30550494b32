/*
 * Re-exposes the inherited dp-to-pixel conversion as a public static call.
 */
package com.bratavio.core;

public final class DimensionUtils extends BaseDimensionUtils {

    public static int dpToPx(float dp) {
        return BaseDimensionUtils.dpToPx(dp);
    }
}

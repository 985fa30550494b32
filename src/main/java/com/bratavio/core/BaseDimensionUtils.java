package com.bratavio.core;

import android.content.res.Resources;

/**
 * Unit conversions on the device's display metrics.
 */
public class BaseDimensionUtils {

    /**
     * dp times the display density, rounded to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

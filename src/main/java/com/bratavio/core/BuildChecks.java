package com.bratavio.core;

import android.os.Build;

/**
 * Defines constant to check if the device API is at least the Oreo MR1 version
 */

public interface BuildChecks {
    /**
     * This values check API versions at or above Build.VERSION_CODES.O_MR1
     */

    boolean IS_API_27_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}

package com.bratavio.core.util;

import android.telephony.PhoneNumberUtils;

/** Phone number helpers of the anti-theft screens. */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** Whether the two numbers reach the same phone (format and country prefix aside); two nulls are the same. */
    public static boolean isSameNumber(String first, String second) {
        if (first == null || second == null) {
            return first == second;
        }
        return PhoneNumberUtils.compare(first, second);
    }
}

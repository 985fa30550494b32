/*
 * Offers static helpers that read a nested Bundle without returning null, and that write into a
 * Bundle only when a value is non-null or a caller flag is set.
 */
package com.bratavio.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;


public final class BundleUtils2 {
    /**
     * Falls back to a fresh empty Bundle when the key is absent, and that fallback is not stored
     * back into the parent.
     */
    public static Bundle getBundleOrEmpty(Bundle bundle, String key) {
        Bundle nestedBundle = bundle.getBundle(key);
        if (nestedBundle == null) {
            nestedBundle = new Bundle();
        }

        return nestedBundle;
    }

    public static void putStringListIfNotNull(Bundle bundle, String key, List<String> list) {
        if (list != null) {
            // Copies the list first, so later changes to the caller's list do not reach the
            // bundle.
            bundle.putStringArrayList(key, new ArrayList(list));
        }
    }

    public static void putStringIfNotNull(Bundle bundle, String key, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    public static void putIntIfEnabled(Bundle bundle, String key, Integer value, boolean isEnabled) {
        if (isEnabled) {
            // Unboxing happens only when enabled, so a null value is tolerated when disabled but
            // throws NullPointerException when enabled.
            bundle.putInt(key, value.intValue());
        }
    }

    public static void putBundleIfNotNull(Bundle bundle, String key, Bundle value) {
        if (value != null) {
            bundle.putBundle(key, value);
        }
    }

    public static void putStringIfEnabled(Bundle bundle, String key, String value, boolean isEnabled) {
        if (isEnabled) {
            bundle.putString(key, value);
        }
    }

    public static void putBooleanIfEnabled(Bundle bundle, String key, Boolean value, boolean isEnabled) {
        if (isEnabled) {
            bundle.putBoolean(key, value.booleanValue());
        }
    }
}

/*
 * Reads a Bundle entry with a type check and a default, and writes one value under the fixed key
 * "value".
 */
package com.bratavio.core;

import android.os.Bundle;

public final class BundleValues {
    /**
     * Absent or null keys give t. A value not of cls or a subtype throws, so int.class never
     * matches a boxed Bundle value.
     */
    public static <T> T getValue(Bundle bundle, String key, Class<T> cls, T t) {
        Object obj = bundle.get(key);
        if (obj == null) {
            return t;
        }
        if (cls.isAssignableFrom(obj.getClass())) {
            return (T) obj;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, cls.getCanonicalName(), obj.getClass().getCanonicalName()));
    }

    /**
     * Only Double and Long keep a numeric type, so Integer 5 is stored as the string "5"; a null
     * obj throws NullPointerException.
     */
    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }
}

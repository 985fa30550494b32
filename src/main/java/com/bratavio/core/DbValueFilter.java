package com.bratavio.core;

import android.content.ContentValues;

/**
 * Prepares row values for a write: keys whose value is null are left out, so a write never
 * replaces a stored value with null.
 */
public final class DbValueFilter {

    private DbValueFilter() {
    }

    public static ContentValues filter(ContentValues values) {
        ContentValues filtered = new ContentValues();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value == null) {
                continue;
            }
            if (value instanceof String) {
                filtered.put(key, (String) value);
            } else if (value instanceof Integer) {
                filtered.put(key, (Integer) value);
            } else if (value instanceof Long) {
                filtered.put(key, (Long) value);
            } else if (value instanceof Boolean) {
                filtered.put(key, (Boolean) value);
            } else if (value instanceof Double) {
                filtered.put(key, (Double) value);
            } else if (value instanceof Float) {
                filtered.put(key, (Float) value);
            } else if (value instanceof Short) {
                filtered.put(key, (Short) value);
            } else if (value instanceof Byte) {
                filtered.put(key, (Byte) value);
            } else if (value instanceof byte[]) {
                filtered.put(key, (byte[]) value);
            } else {
                filtered.put(key, value.toString());
            }
        }
        return filtered;
    }
}

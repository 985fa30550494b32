/*
 * Long-valued flag that turns a raw stored value into a Long. It accepts a Long as is or a String
 * in decimal form; for anything else it logs an error and yields null.
 */
package com.bratavio.core;

import android.util.Log;

final class PhenotypeLongFlag extends Flag {

    private final Long parseLongValue(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof String) {
            try {
                // A malformed number is caught and falls through to the error log instead of
                // throwing.
                return Long.valueOf(Long.parseLong((String) obj));
            } catch (NumberFormatException e) {
            }
        }
        String flagName = super.getName();
        String objStr = String.valueOf(obj);
        // Capacity is the name length plus 25 fixed characters plus the value length, e.g. name
        // "x" and value "abc" give 29.
        StringBuilder sb = new StringBuilder(String.valueOf(flagName).length() + 25 + objStr.length());
        sb.append("Invalid long value for ");
        sb.append(flagName);
        sb.append(": ");
        sb.append(objStr);
        Log.e("PhenotypeFlag", sb.toString());
        return null;
    }

    @Override // com.bratavio.core.Flag
    final Object parseValue(Object obj) {
        return parseLongValue(obj);
    }

    PhenotypeLongFlag(FlagBuilder flagBuilder, String str, Long l, boolean z) {
        super(flagBuilder, str, l, true);
    }
}

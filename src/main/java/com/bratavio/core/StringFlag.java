/*
 * Flag for string values: convert returns a String input unchanged and returns null for anything
 * else, including null.
 */
package com.bratavio.core;

final class StringFlag extends Flag {
    StringFlag(FlagBuilder builder, String str, String str2, boolean z) {
        super(builder, str, str2, true);
    }

    @Override
    final Object convert(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }
}

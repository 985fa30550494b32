/*
 * Exposes the API level constant for Honeycomb as a compile-time int.
 */
package com.bratavio.core;

public class ConstantsHolder4 {
    public static final int VALUE = android.os.Build.VERSION_CODES.HONEYCOMB;
}
